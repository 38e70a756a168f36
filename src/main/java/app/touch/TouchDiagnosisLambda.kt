/*
 * Builds the touch-diagnosis screen pieces from one class whose mode selects the body. Mode 1
 * fills a weighted column with a padded TouchHeader.Header and a weighted UrlLinksView.Container
 * whose slot is a new mode 0 instance built from the same fields; mode 0 places two nested boxes
 * at the bottom of its box scope and shows the localized normal-state LoyaltyTouchButton wired to
 * the three stored lambdas. Mode 2 hands the stored item set, DriveState and change callback to
 * three DiagnosisSections composables in order. Fields are cast per mode, so the lambda
 * constructor suits modes 0 and 1 and the set constructor mode 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.touch

import app.compose.ComposeCalls
import app.compose.Scopes
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.LayoutWeightElement
import app.drive.DriveState
import app.format.ValueHelpers
import app.screens2.DiagnosisSections
import client.LocalizedStrings
import app.theme.ThemeAccessors
import app.ui.theme2.RpaSpacings
import app.ui.theme2.ValueFactoryHolder
import app.ui10.LoyaltyProgramScreenKt2
import app.ui10.UrlLinksView
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * The primary constructor is private so instances come only through the two public constructors,
 * which fix what primary, secondary and callback hold for each mode.
 */
class TouchDiagnosisLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val primary: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val secondary: Any?,
    @JvmField val callback: Function<*>,
    @JvmField val active: Boolean
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Always creates mode 2: primary holds the item set, secondary the DriveState and callback the
     * change function, exactly the types the mode-2 branch casts back.
     */
    constructor(
        items: Set<String>,
        enabled: Boolean,
        state: DriveState,
        onChange: Function1<Any?, Any?>,
        active: Boolean
    ) : this(2, items, enabled, state, onChange, active)

    /**
     * Stores three () -> Unit lambdas for modes 0 and 1; passing 2 here would reach casts to Set
     * and DriveState that fail with ClassCastException at invoke.
     */
    constructor(
        enabled: Boolean,
        active: Boolean,
        primary: () -> Unit,
        secondary: () -> Unit,
        callback: () -> Unit,
        mode: Int
    ) : this(mode, primary, enabled, secondary, callback, active)

    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        when (mode) {
            0 -> {
                val boxScope = scope as BoxScope
                val composer = composerArg as Composer
                var flags = (changed as Number).toInt()
                // If neither bit 2 nor 4 is set, the box scope is compared through the composer
                // and 4 (changed) or 2 (unchanged) is added before the skip test.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(boxScope)) 4 else 2)
                }
                // E.g. incoming 16 with the same scope gives 18, masked by 19 still 18, so the
                // button is skipped when composer.skipping; a changed scope gives 20, masked 16,
                // and the layout is rebuilt.
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    // The outer box is aligned to the bottom centre of the enclosing box, and the
                    // value passed alongside its full-width modifier is the theme's
                    // buttonMinHeight plus spacings.l, e.g. 48 + 24 = 72.
                    val modifier = Scopes.align(boxScope, 
                        androidx.compose.foundation.layout.d_2.e(
                            modifierCompanion.fillMaxWidth(1f),
                            ThemeAccessors.dimensions(composer).buttonMinHeight + ThemeAccessors.spacings(composer).l
                        ),
                        Alignment.BottomCenter
                    )
                    val c = composer as Composer
                    c.startReplaceableGroup(733328855)
                    val topStart = Alignment.TopStart
                    val measurePolicy = ComposeNodes.box(
                        topStart,
                        false,
                        c
                    )
                    c.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = c.compoundKeyHash
                    val compositionLocalMap = c.currentCompositionLocalMap
                    val applyBlock = ComposeNodes.Constructor
                    val content = ComposeNodes.materialize(modifier, c)
                    // The applier check is evaluated once here and the same result guards the
                    // inner box at the second check, since both nodes use the same composer.
                    val validApplier = c.a is u0.f_2
                    if (!validApplier) {
                        ComposeNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    // Emits the outer layout node and applies its measure policy and locals
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(applyBlock)
                    } else {
                        c.useNode()
                    }
                    // The setter references are kept in locals so the inner box below applies its
                    // measure policy, locals and key hash with the same setters.
                    val setMeasurePolicy = ComposeNodes.SetMeasurePolicy
                    ComposeNodes.set(measurePolicy, setMeasurePolicy, c)
                    val setCompositionLocalMap = ComposeNodes.SetResolvedCompositionLocals
                    ComposeNodes.set(compositionLocalMap, setCompositionLocalMap, c)
                    val setCompositeKeyHash = ComposeNodes.SetCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != currentCompositeKeyHash) {
                        ValueHelpers.emitGroupWithModifier(currentCompositeKeyHash, c, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeNodes.content(content, c, 2058660585)

                    // The inner box is built from a full-width modifier with TopCenter, reusing
                    // the outer box's TopStart alignment and the same node constructor.
                    val innerModifier = androidx.compose.foundation.layout.b_2.a.a(
                        modifierCompanion.fillMaxWidth(1f),
                        Alignment.TopCenter
                    )
                    c.startReplaceableGroup(733328855)
                    val innerMeasurePolicy = ComposeNodes.box(
                        topStart,
                        false,
                        c
                    )
                    c.startReplaceableGroup(-1323940314)
                    val innerCompositeKeyHash = c.compoundKeyHash
                    val innerCompositionLocalMap = c.currentCompositionLocalMap
                    val innerContent = ComposeNodes.materialize(innerModifier, c)
                    // Reuses the earlier result rather than re-reading the applier; a failing
                    // applier would already have thrown at the outer check.
                    if (!validApplier) {
                        ComposeNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(applyBlock)
                    } else {
                        c.useNode()
                    }
                    ComposeNodes.set(innerMeasurePolicy, setMeasurePolicy, c)
                    ComposeNodes.set(innerCompositionLocalMap, setCompositionLocalMap, c)
                    // The inner node's key hash is read and compared on its own, separately from
                    // the outer node's.
                    if (c.inserting || c.rememberedValue() != innerCompositeKeyHash) {
                        ValueHelpers.emitGroupWithModifier(innerCompositeKeyHash, c, innerCompositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeNodes.content(innerContent, c, 2058660585)

                    // The button modifier is derived from full width and the theme's medium
                    // spacing, read through ThemeAccessors on the same composer.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.m(
                        modifierCompanion.fillMaxWidth(1f),
                        ThemeAccessors.spacings(c).m,
                        0f,
                        2
                    )
                    val label = LocalizedStrings.localize("touch_diagnosis_button_normal_state", c)
                    val buttonColors = ThemeAccessors.colorScheme(c).button.simpleFilledOnPrimary
                    // primary, secondary and callback are cast to () -> Unit and passed in that
                    // order along with enabled and active, so the button's handlers are exactly
                    // the lambdas given to the six-argument constructor.
                    LoyaltyProgramScreenKt2.LoyaltyTouchButton(
                        buttonModifier,
                        null,
                        label,
                        enabled,
                        active,
                        buttonColors,
                        null,
                        primary as () -> Unit,
                        secondary as () -> Unit,
                        callback as () -> Unit,
                        c,
                        0,
                        66
                    )
                    // Two closing calls, one per box emitted above: the first follows the inner
                    // box's button, the second the outer box.
                    ValueHelpers.appendFourBooleans(c, false, true, false, false)
                    ValueHelpers.appendFourBooleans(c, false, true, false, false)
                }
            }
            1 -> {
                val columnScope = scope as ColumnScope
                val composer = composerArg as Composer
                var flags = (changed as Number).toInt()
                // Mode 1 applies the same check to the column scope; unchanged yields 2, changed
                // 4.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(columnScope)) 4 else 2)
                }
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    // The column takes weight 1 and full width in the parent column, stacking its
                    // children from the top at the start edge.
                    val modifier = Scopes.weight(
                        columnScope,
                        modifierCompanion.fillMaxWidth(1f),
                        1f
                    )
                    val c = composer as Composer
                    c.startReplaceableGroup(-483455358)
                    val measurePolicy = ComposeNodes.column(Arrangement.Top, Alignment.Start, c)
                    c.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = c.compoundKeyHash
                    val compositionLocalMap = c.currentCompositionLocalMap
                    val applyBlock = ComposeNodes.Constructor
                    val content = ComposeNodes.materialize(modifier, c)
                    if (c.applier !is Applier<*>) {
                        ComposeNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    // Emits the layout node and applies its measure policy and locals
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(applyBlock)
                    } else {
                        c.useNode()
                    }
                    ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, c)
                    ComposeNodes.set(compositionLocalMap, ComposeNodes.SetResolvedCompositionLocals, c)
                    val setCompositeKeyHash = ComposeNodes.SetCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != currentCompositeKeyHash) {
                        ValueHelpers.emitGroupWithModifier(currentCompositeKeyHash, c, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeNodes.content(content, c, 2058660585)
                    val headerModifier = modifierCompanion.fillMaxWidth(1f)
                    c.startReplaceGroup(491287831)
                    // The header is padded vertically by spacings.m above and below, read from the
                    // spacings local in its own replace group.
                    val spacings = c.consume(ValueFactoryHolder.factoryValue) as RpaSpacings
                    c.endReplaceGroup()
                    TouchHeader.Header(
                        headerModifier.padding(vertical = Dp(spacings.m)),
                        c,
                        0
                    )
                    val contentModifier = modifierCompanion.fillMaxWidth(1f)
                    // The weight argument is validated before building the element; with the
                    // constant 1.0 the condition is false and no exception is raised.
                    if (!(1.0f > 0.0)) {
                        val message = "invalid weight " + 1.0f + "; must be greater than zero"
                        throw IllegalArgumentException(message)
                    }
                    // LayoutWeightElement with weight 1, capped at Float.MAX_VALUE, and fill true
                    // gives the container the column's remaining height after the header.
                    val weightedModifier = contentModifier.E(
                        LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    )
                    // The container's slot is a fresh mode 0 instance built from this instance's
                    // enabled, active and three lambdas, so the bottom button uses the same
                    // handlers; ComposeCalls.lambda receives it with a fixed key and the composer.
                    UrlLinksView.Container(
                        weightedModifier,
                        null,
                        ComposeCalls.lambda(
                            -1160025369,
                            TouchDiagnosisLambda(
                                enabled,
                                active,
                                primary as () -> Unit,
                                secondary as () -> Unit,
                                callback as () -> Unit,
                                0
                            ),
                            c
                        ),
                        c,
                        384,
                        2
                    )
                    ValueHelpers.appendFourBooleans(c, false, true, false, false)
                }
            }
            else -> {
                val constraintsScope = scope as androidx.compose.foundation.layout.c_2
                val composer = composerArg as Composer
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(constraintsScope)) 4 else 2)
                }
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the bits for the scope state are forwarded: e.g. incoming 16 with an
                    // unchanged scope becomes 18 and 18 and 14 is 2; a changed scope gives 20 and
                    // 20 and 14 is 4.
                    val scopeFlags = flags and 14
                    // The three section composables run in this order with the same item set,
                    // enabled flag, DriveState and change callback; only onSelectedLoyaltyChange
                    // also receives active.
                    DiagnosisSections.desktopCards(
                        constraintsScope,
                        primary as Set<String>,
                        enabled,
                        secondary as DriveState,
                        callback as Function1<Any?, Any?>,
                        composer,
                        scopeFlags
                    )
                    DiagnosisSections.SAHandoffShown(
                        constraintsScope,
                        primary as Set<String>,
                        enabled,
                        secondary as DriveState,
                        callback as Function1<Any?, Any?>,
                        composer,
                        scopeFlags
                    )
                    DiagnosisSections.onSelectedLoyaltyChange(
                        constraintsScope,
                        primary as Set<String>,
                        enabled,
                        secondary as DriveState,
                        callback as Function1<Any?, Any?>,
                        active,
                        composer,
                        scopeFlags
                    )
                }
            }
        }
    }
}
