/*
 * Builds the charging-session screen with the Compose runtime, plus small 2D vector helpers and
 * OperationRequest status checks. chargingSessionScreen gets a ChargingSessionViewModel, collects
 * its state and remembers references to its go-back, close-error and start-charging handlers. It
 * passes these to sessionContent, which shows an error screen when the state has an error and
 * otherwise lays out the session with slots bound to those handlers. chargingNotice and
 * connectorDetails emit column layouts of themed text and rows, and chargingDialog puts an action
 * lambda in an AnimatedBox. Each composable opens a restart group, reads the changed bitmask to
 * skip when its inputs are unchanged, and registers itself to re-run with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:JvmName("ChargingSessionComposables")

package app.ui9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import app.ui.layout.LayoutNodes
import outline.LayoutOutlines

import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import app.compose.ComposeCalls
import components.AnimatedBoxKt.AnimatedBox
import androidx.compose.ui.platform.testTag
import app.actions.ContentLambda
import components.BindViewModel
import app.ui10.ErrorScreens
import app.screens2.WelviViaList
import app.screens2.GuestUserScreens
import app.screens2.StyledText
import app.screens2.ThemeUtils
import designsystem.TitleText
import app.screens2.VerticalSpacer
import app.compose.ScreenLambda
import geometry.Point2 as Vector
import app.textfield.PlainTextItem
import app.textfield.ResourceLabel
import app.charging4.ChargerDetail
import app.charging4.ChargerState
import session.ChargingSessionViewModel
import app.emitter.OperationRequest
import app.emitter.OperationStatus
import app.theme2.DimensionDefaults
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.ui4.ComposableSlot

fun chargingNotice(modifier: Modifier, composer: Composer, changed: Int) {
    val restartComposer = composer
    restartComposer.startRestartGroup(1453079611)
    val recomposeModifier: Modifier
    if (((changed or 6) and 3) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        recomposeModifier = modifier
    } else {
        val companion = Modifier
        // Horizontal padding comes from the DimensionDefaults composition local, so it follows
        // whatever dimensions the surrounding theme provides.
        val columnModifier = (
            companion.padding(
                horizontal = restartComposer.consume(DimensionDefaults.local).paddingMedium,
            )
        ).fillMaxWidth(1.0f)
        // Column layout node
        restartComposer.startReplaceableGroup(-483455358)
        // The column policy stacks children from the top and aligns them to the start edge.
        val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val constructor = LayoutNodes.constructor()
        val content = LayoutNodes.materializerOf(columnModifier)
        if (restartComposer.applier !is Applier) {
            LayoutNodes.invalidApplier()
        }
        restartComposer.startReusableNode()
        // On first composition a new layout node is built from the constructor. On later passes
        // the existing node is reused, so it keeps its identity across recompositions.
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), restartComposer)
        LayoutNodes.set(localMap, LayoutNodes.setLocals(), restartComposer)
        val setCompositeKeyHash = LayoutNodes.setKeyHash()
        // The key hash is written to the node only when the node is new or the remembered hash
        // differs, which avoids a write on every recomposition.
        if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
            LayoutOutlines.updateKeyHash(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        // Children emitted after this call, up to endGroups, become children of this column node.
        LayoutOutlines.materializeContent(0, content, LayoutNodes.updater(restartComposer), restartComposer, 2058660585)
        val title = GuestUserScreens.string(restartComposer, 2131887289)
        // The typography local is held once and then read for both the title style and the body
        // style.
        val typographyLocal = TypographyDefaults.local
        TitleText(title, restartComposer.consume(typographyLocal).title(), null, null, null, restartComposer, 0, 28)
        val message = GuestUserScreens.string(restartComposer, 2131887288)
        val bodyStyle = restartComposer.consume(typographyLocal).body()
        // The test tag lets UI tests find the notice text. Its colour is the textPrimary value
        // from the SemanticColorDefaults local.
        StyledText(
            0, 0, 384,
            0, 65520, restartComposer.consume(SemanticColorDefaults.local).textPrimary(), 0L, 0L, 0L,
            companion.testTag("charging_session_notice"), bodyStyle, message,
            null, null, null, null, restartComposer, null, null, false
        )
        // This closes the node and groups opened above. Start and end calls must stay balanced, or
        // the composer's slot table is corrupted.
        LayoutOutlines.endGroups(restartComposer, false, true, false, false)
        recomposeModifier = companion
    }
    // endRestartGroup returns null when nothing read in this scope can invalidate it. Otherwise
    // the scope re-invokes the function with the lowest bit of changed set, marking the call as a
    // recomposition.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer, _ -> chargingNotice(recomposeModifier, nextComposer, changed or 1) })
    }
}

fun chargingDialog(changed: Int, onAction: () -> Unit, composer: Composer) {
    val restartComposer = composer
    restartComposer.startRestartGroup(-1742851270)
    // When the caller gave no stability bits for onAction (bits 1 and 2 clear), the composer
    // compares the instance: 4 means changed, 2 means the same.
    val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(onAction)) 4 else 2) or changed else changed
    // An unchanged action gives dirty 2, and 2 and 3 is 2, so the body is skipped while the
    // composer is skipping. A changed action gives dirty 4, and 4 and 3 is 0, so the box is
    // emitted again.
    if ((dirty and 3) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // The box content is a keyed ComposeCalls.lambda around a ScreenLambda that holds
        // onAction.
        AnimatedBox(
            null,
            0L,
            ComposeCalls.lambda(-1759491389, ScreenLambda(19, onAction), restartComposer),
            restartComposer,
            384,
            3
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer, _ -> chargingDialog(changed or 1, onAction, nextComposer) })
    }
}

fun chargingSessionScreen(composer: Composer, changed: Int) {
    val restartComposer = composer
    restartComposer.startRestartGroup(36897311)
    // With no parameters there is nothing to compare, so the body is skipped only when changed is
    // 0 and the composer is skipping.
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startReplaceableGroup(-1614864554)
        // The lookup needs a ViewModelStoreOwner from the composition, and it throws
        // IllegalStateException if none is present.
        val storeOwner = T2.b_2.a(restartComposer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = pa.u5.a(storeOwner, restartComposer)
        val koinScope = fw.b_2.a(restartComposer)
        // The result of pa.g6_2.d is cast to ChargingSessionViewModel. Any other type makes the
        // cast throw ClassCastException.
        val vm = pa.g6_2.d(
            ChargingSessionViewModel::class,
            storeOwner.viewModelStore,
            null,
            extras,
            null,
            koinScope,
            null
        ) as ChargingSessionViewModel
        restartComposer.endReplaceGroup()
        BindViewModel(vm, false, restartComposer, 0, 1)
        // The collected value is read during composition, so each new state from vm.state
        // invalidates this scope. The cast requires every emitted value to be a ChargerState.
        val readState: ChargerState = ComposeCalls.collectAsState(vm.state, restartComposer).value as ChargerState
        val empty = Composer.Empty

        // Each handler reference is remembered in its own replace group. It is rebuilt only when
        // the vm instance changes or the slot is empty, so sessionContent gets the same lambda
        // instances across recompositions and can skip.
        restartComposer.startReplaceGroup(270508661)
        val goBackChanged = restartComposer.changedInstance(vm)
        var onGoBack = restartComposer.rememberedValue()
        if (goBackChanged || onGoBack === empty) {
            val reference = vm::onGoBack
            restartComposer.updateRememberedValue(reference)
            onGoBack = reference
        }
        restartComposer.endReplaceGroup()

        restartComposer.startReplaceGroup(270510137)
        val closeErrorChanged = restartComposer.changedInstance(vm)
        var onCloseError = restartComposer.rememberedValue()
        if (closeErrorChanged || onCloseError === empty) {
            val reference = vm::onCloseError
            restartComposer.updateRememberedValue(reference)
            onCloseError = reference
        }
        restartComposer.endReplaceGroup()

        restartComposer.startReplaceGroup(270511772)
        val startChargingChanged = restartComposer.changedInstance(vm)
        var onStartCharging = restartComposer.rememberedValue()
        if (startChargingChanged || onStartCharging === empty) {
            val reference = vm::onStartCharging
            restartComposer.updateRememberedValue(reference)
            onStartCharging = reference
        }
        restartComposer.endReplaceGroup()

        // A changed value of 0 makes sessionContent compare every argument itself.
        sessionContent(
            readState,
            onGoBack as () -> Unit,
            onCloseError as () -> Unit,
            onStartCharging as () -> Unit,
            restartComposer,
            0
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer, _ -> chargingSessionScreen(nextComposer, changed or 1) })
    }
}

fun sessionContent(
    q: ChargerState,
    onGoBack: () -> Unit,
    onCloseError: () -> Unit,
    onStartCharging: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer
    restartComposer.startRestartGroup(-1671311148)
    // Each parameter owns two bits of dirty: q at values 2 and 4, onGoBack at 16 and 32,
    // onCloseError at 128 and 256, and onStartCharging at 1024 and 2048. The higher value of each
    // pair means changed.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) restartComposer.changed(q) else restartComposer.changedInstance(q)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onGoBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onCloseError)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onStartCharging)) 2048 else 1024)
    }
    // The mask 0x493 (1171) keeps the low bit of each pair plus the force bit. The result equals
    // 1170, which is 2+16+128+1024, only when all four inputs are unchanged and no recomposition
    // was forced.
    if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val empty = Composer.Empty
        val error = q.error
        restartComposer.startReplaceGroup(-905407343)
        if (error != null) {
            restartComposer.startReplaceGroup(-69927275)
            // Masking with 0x380 gives 256 only when onCloseError was reported changed. In that
            // case the dismiss lambda is rebuilt so it does not call a stale handler.
            val closeErrorChanged = (dirty and 0x380) == 256
            var onDismiss = restartComposer.rememberedValue()
            if (closeErrorChanged || onDismiss === empty) {
                // The dismiss callback takes one argument, ignores it and calls onCloseError.
                onDismiss = { _: Any? -> onCloseError() }
                restartComposer.updateRememberedValue(onDismiss)
            }
            restartComposer.endReplaceGroup()
            ErrorScreens.show(error, onDismiss as (Any?) -> Unit, null, restartComposer, 0, 4)
            // The error branch returns early, so it must close its replace group and the restart
            // group itself and register the same re-run lambda. Without this the groups would be
            // unbalanced.
            restartComposer.endReplaceGroup()
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer, _ ->
                    sessionContent(q, onGoBack, onCloseError, onStartCharging, nextComposer, changed or 1)
                }
            }
            return
        }
        // The non-error path closes the conditional group here, before the main content is
        // emitted.
        restartComposer.endReplaceGroup()
        // k0.l2_2.b receives three keyed slots: a ComposableSlot holding onGoBack, one holding
        // onStartCharging, and a ContentLambda carrying q.
        k0.l2_2.b(
            null,
            null,
            ComposeCalls.lambda(1084496623, ComposableSlot(25, onGoBack), restartComposer),
            ComposeCalls.lambda(400266318, ComposableSlot(26, onStartCharging), restartComposer),
            null,
            null,
            0,
            false,
            null,
            false,
            null,
            0.0f,
            0L,
            0L,
            0L,
            0L,
            0L,
            ComposeCalls.lambda(219755862, ContentLambda(q, 14), restartComposer),
            restartComposer,
            3456,
            12582912,
            131059
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            sessionContent(q, onGoBack, onCloseError, onStartCharging, nextComposer, changed or 1)
        }
    }
}

fun connectorDetails(
    evseId: String?,
    connector: ChargerDetail?,
    kwhPrice: String?,
    minutePrice: String?,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer
    restartComposer.startRestartGroup(1876833753)
    // The bit layout matches sessionContent, and a fifth pair for modifier uses 8192 and 16384.
    var dirty = if ((changed and 6) == 0) (if (restartComposer.changed(evseId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(connector)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(kwhPrice)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changed(minutePrice)) 2048 else 1024)
    }
    val fullDirty = if ((changed and 0x6000) == 0) {
        dirty or (if (restartComposer.changed(modifier)) 16384 else 8192)
    } else {
        dirty
    }
    // Here 0x2493 is 9363, and 9362 is 2+16+128+1024+8192, so the body is skipped only when all
    // five inputs are unchanged.
    if ((fullDirty and 0x2493) == 9362 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // The surface colour fills a rectangle behind the column. The padding is paddingMedium at
        // the start, top and end, and paddingLarge at the bottom.
        val p = modifier.background(ThemeUtils.colors(restartComposer).surface(), RectangleShape)
        val start = ThemeUtils.dimensions(restartComposer).paddingMedium
        val end = ThemeUtils.dimensions(restartComposer).paddingMedium
        val columnModifier = (
            p.padding(

                start,
                ThemeUtils.dimensions(restartComposer).paddingMedium,
                end,
                ThemeUtils.dimensions(restartComposer).paddingLarge
            )
        ).fillMaxWidth(1.0f)
        // Column layout node
        restartComposer.startReplaceableGroup(-483455358)
        val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val constructor = LayoutNodes.constructor()
        val content = LayoutNodes.materializerOf(columnModifier)
        if (restartComposer.applier !is Applier) {
            LayoutNodes.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), restartComposer)
        LayoutNodes.set(localMap, LayoutNodes.setLocals(), restartComposer)
        val setCompositeKeyHash = LayoutNodes.setKeyHash()
        if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
            LayoutOutlines.updateKeyHash(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        LayoutOutlines.materializeContent(0, content, LayoutNodes.updater(restartComposer), restartComposer, 2058660585)
        val s6 = GuestUserScreens.string(restartComposer, 2131887287)
        val d = ThemeUtils.typography(restartComposer).label()
        val color = ThemeUtils.colors(restartComposer).textPrimary()
        val companion = Modifier
        StyledText(
            0, 0, 384,
            0, 65520, color, 0L, 0L, 0L, companion.testTag("charging_session_selected_connector"),
            d, s6, null, null, null, null, restartComposer, null, null, false
        )
        be.a_2.k(companion, ThemeUtils.dimensions(restartComposer).spacingSmall, restartComposer, 2082403478)
        // A null evseId falls back to a string resource, and the same resource id is reused below
        // for missing prices.
        val s7 = evseId ?: GuestUserScreens.string(restartComposer, 2131886431)
        restartComposer.endReplaceGroup()
        // The connector label appears only when a connector is present, built from its labelRes.
        val r0: ResourceLabel? = if (connector != null) ResourceLabel(connector.labelRes) else null
        WelviViaList(
            s7, null, null, r0, null, false, null, null, 0.0f, null, null,
            "charging_session_connector_evseid", restartComposer, 0, 48, 2038
        )
        VerticalSpacer(0, 1, null, restartComposer)
        val s8 = GuestUserScreens.string(restartComposer, 2131887292)
        restartComposer.startReplaceGroup(2082417435)
        // A null kwhPrice shows the same fallback string. The text is passed as a PlainTextItem
        // rather than a label resource.
        val s9 = kwhPrice ?: GuestUserScreens.string(restartComposer, 2131886431)
        restartComposer.endReplaceGroup()
        WelviViaList(
            s8, null, null, null, PlainTextItem(s9), false, null, null, 0.0f, null, null,
            "charging_session_connector_kwh", restartComposer, 0, 48, 2030
        )
        VerticalSpacer(0, 1, null, restartComposer)
        val s10 = GuestUserScreens.string(restartComposer, 2131887293)
        restartComposer.startReplaceGroup(2082428507)
        // A null minutePrice also falls back to the shared string resource.
        val s11 = minutePrice ?: GuestUserScreens.string(restartComposer, 2131886431)
        restartComposer.endReplaceGroup()
        WelviViaList(
            s10, null, null, null, PlainTextItem(s11), false, null, null, 0.0f, null, null,
            "charging_session_connector_minute", restartComposer, 0, 48, 2030
        )
        val s12 = GuestUserScreens.string(restartComposer, 2131887295)
        val d1b = ThemeUtils.typography(restartComposer).body()
        // The VAT text gets extra top padding of paddingMedium and its own test tag.
        StyledText(
            0, 0, 0, 0, 65520,
            ThemeUtils.colors(restartComposer).textPrimary(), 0L, 0L, 0L,
            (
                companion.padding(
                    top = ThemeUtils.dimensions(restartComposer).paddingMedium,
                )
            ).testTag("charging_session_connector_vat"),
            d1b, s12, null, null, null, null, restartComposer, null, null, false
        )
        LayoutOutlines.endGroups(restartComposer, false, true, false, false)
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            connectorDetails(evseId, connector, kwhPrice, minutePrice, modifier, nextComposer, changed or 1)
        }
    }
}

fun Vector.distanceTo(vector: Vector): Double {
    // Math.hypot avoids overflow and underflow in the intermediate squares. For example, the
    // distance from (0,0) to (3,4) is 5.0.
    return Math.hypot(x - vector.x, y - vector.y)
}

/**
 * This gives the same value as distanceTo but squares each axis with Math.pow. For very large
 * coordinates the squares can reach infinity, where hypot stays finite.
 */
fun Vector.euclideanDistanceTo(vector: Vector): Double {
    val dx = vector.x - x
    val exponent = 2.0
    val dxSquared = Math.pow(dx, exponent)
    return Math.sqrt(Math.pow(vector.y - y, exponent) + dxSquared)
}

fun fromAngle(angle: Double, length: Double): Vector {
    // Math.cos and Math.sin take radians. For example, angle 0 with length 2 gives (2,0), and
    // angle π/2 gives about (0,2).
    return scale(Vector(Math.cos(angle), Math.sin(angle)), length)
}

/**
 * A null request, or any status other than CompletedSuccess or CompletedWarning, counts as not
 * completed.
 */
fun isCompleted(status: OperationRequest?): Boolean {
    if (status != null) {
        val state = status.status
        if (state == OperationStatus.CompletedSuccess || state == OperationStatus.CompletedWarning) {
            return true
        }
    }
    return false
}

fun Vector.isNear(vector: Vector, tolerance: Double): Boolean {
    // Each axis is checked separately with a strict comparison, so the accepted region is a
    // square. With tolerance 1, a point offset by (0.9,0.9) is near, but one offset by exactly 1
    // on either axis is not.
    return Math.abs(x - vector.x) < tolerance && Math.abs(y - vector.y) < tolerance
}

fun isError(status: OperationRequest?): Boolean {
    // The safe call turns a null request into a null status, which never equals Error, so the
    // result is false.
    return status?.status == OperationStatus.Error
}

fun isInProgress(status: OperationRequest?): Boolean {
    return status?.status == OperationStatus.InProgress
}

fun dot(ax: Double, bx: Double, ay: Double, by: Double): Double {
    // The arguments pair up as ax with bx and ay with by. For example, dot(1,3,2,4) = 1*3 + 2*4 =
    // 11.
    return ay * by + ax * bx
}

/**
 * This function is not declared operator, so the minus sign does not resolve to it and it must be
 * called by name. Plus behaves the same way.
 */
fun Vector.minus(v: Vector): Vector {
    return Vector(x - v.x, y - v.y)
}

/** Returns the unit vector, or null for a zero-length vector. */
fun normalize(vector: Vector): Vector? {
    val x = vector.x
    val y = vector.y
    val length = Math.sqrt(y * y + x * x)
    // An exact zero length returns null instead of dividing by zero. For example, (3,4) has length
    // 5 and becomes (0.6,0.8).
    return if (length == 0.0) null else Vector(x / length, y / length)
}

fun Vector.plus(v: Vector): Vector {
    return Vector(x + v.x, y + v.y)
}

fun scale(vector: Vector, factor: Double): Vector {
    // Both axes are multiplied by the same factor, so a negative factor reverses the direction.
    return Vector(vector.x * factor, vector.y * factor)
}
