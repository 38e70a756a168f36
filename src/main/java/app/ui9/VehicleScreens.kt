/*
 * Builds two Compose screens: a charging-status card and a license-plate edit form. Each
 * composable opens a restart group and builds a flags word from its parameters' change state. It
 * skips its body when every tracked parameter is reported unchanged and the composer is skipping.
 * On exit it registers a scope-update object holding its original arguments.
 * renderChargingProfiles and renderLicensePlateScreen get a ViewModel from the current
 * ViewModelStoreOwner, bind it, collect its state and remember handler references before calling
 * the content functions. Group starts and ends must stay paired in the same order on every path,
 * including early returns.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:JvmName("VehicleScreens")
package app.ui9

import widgets.Spacers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import app.actions.ComposeScreenLambda
import app.alerts.AlertUtil
import app.animation.PreviewContent
import app.batterycharging.DispatchingFunction
import app.callbacks.StateContentScopeUpdate
import app.charging2.LazyProvider
import app.charging4.ChargingSessionViewModel
import app.charging4.ChargingStatusState
import app.compose.lambda.ComposableLambdas
import app.compose5.ActionFunction
import app.compose5.ButtonCallWrapper
import app.dialogs.ErrorDismissAdapter
import app.feature.report.TripStatisticsViewModel
import app.feature.report.VehicleEditState
import app.flow13.PreviewCaller
import app.fuel.form.FormFunctionAdapter
import app.owners.ViewModelStoreOwners
import geometry.Point2
import app.scopes.ScopeProvider
import app.screens2.ButtonsKt
import app.screens2.CardDialog
import app.screens2.GuestUserScreens
import app.screens2.StyledText
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.text.StyledString
import app.textfield.CloseItem
import app.textfield.TextFields
import app.textfield.ToolbarKt
import app.theme2.Dimensions
import app.theme2.DimensionsKt
import app.theme2.Typography
import app.theme2.TypographyKt
import app.vehicle.ui.ComposableRunner
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.layout.LayoutNodes
import app.ui.errors.ComposeErrors
import outline.LayoutOutlines
import app.compose.ComposeCalls
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import app.ui4.ScreenStateLambda
import app.updates.ModifierScopeUpdate
import com.google.crypto.tink.shaded.protobuf.o0
import app.charging4.loading
import app.feature.report.loading

/**
 * Returns null instead of throwing for a negative or too-large index; for a three-element list,
 * index 3 gives null.
 */
fun getItemOrNull(index: Int, list: List<Point2>): Point2? = if (index in list.indices) list[index] else null

/**
 * For the last index the second slot is null: index 2 of three points gives (list[2], null), and
 * an index out of range gives (null, null).
 */
fun pairAt(index: Int, list: List<Point2>): Pair<Point2?, Point2?> {
    // Pairs the element at the index with the one after it
    return getItemOrNull(index, list) to getItemOrNull(index + 1, list)
}

fun renderScreen(
    state: ChargingStatusState,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    // The key here must be closed by the endRestartGroup at the end of this function on every
    // path.
    composerImpl.startRestartGroup(-1991443171)

    // Change flags: two bits per parameter, set from the caller's flags or by comparing
    var flags = changed
    // Each parameter is compared only when the caller left its bits at 0: 4 marks changed and 2
    // unchanged for state, 32 or 16 for onClick, and 256 or 128 for modifier.
    if (changed and 6 == 0) {
        flags = flags or if (composerImpl.changed(state)) 4 else 2
    }
    if (changed and 0x30 == 0) {
        flags = flags or if (composerImpl.changedInstance(onClick)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        flags = flags or if (composerImpl.changed(modifier)) 256 else 128
    }

    // 0x93 keeps bit 0 and the low bit of each slot. If all three are unchanged, flags is 2|16|128
    // = 146 and the body is skipped. If state changed, 4 replaces 2, the masked value is 144 and
    // the card recomposes.
    if (flags and 0x93 == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // (flags shr 6) and 0xe moves modifier's slot from bits 7-9 down to the card's first slot,
        // onClick's slot stays at 0x70, and 0xc00 is fixed for the fourth slot. The content lambda
        // captures state under its own key.
        ClickableCard.card(
            modifier,
            onClick,
            false,
            ComposableLambdas.create(
                1719704456,
                ComposeScreenLambda(state, 16),
                composerImpl
            ),
            composerImpl,
            ((flags shr 6) and 0xe) or 0xc00 or (flags and 0x70),
            4
        )
    }

    // The stored update gets the original changed rather than flags, so a re-run from this scope
    // makes its own comparisons again.
    composerImpl.endRestartGroup()?.let { scope ->
        scope.updateScope(ScreenStateLambda(state, onClick, modifier, changed, 21))
    }
}

fun renderChargingProfiles(
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-2003392268)

    var flags = changed
    if (changed and 6 == 0) {
        flags = flags or if (composerImpl.changed(modifier)) 4 else 2
    }

    // Only modifier is tracked: flags and 3 == 2 means it reported unchanged and bit 0 is clear.
    if (flags and 3 == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(1738703125)
        // In preview no ViewModel is fetched. The early return must close the replace group and
        // the restart group itself and register its own update, because the normal exit below is
        // bypassed.
        if (ContextUtilsKt.isInPreview(composerImpl)) {
            renderContainer(modifier, composerImpl, flags and 0xe)
            composerImpl.endReplaceGroup()
            composerImpl.endRestartGroup()?.let { scope ->
                scope.updateScope(ModifierScopeUpdate(modifier, changed, 21))
            }
            return
        }
        // Composition fails with IllegalStateException when no owner is in scope, rather than
        // rendering without a ViewModel.
        val viewModelState = AlertUtil.currentViewModelStoreOwner(composerImpl, false, -1614864554, composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val extras = EnumMappersKt.creationExtras(viewModelState, composerImpl)
        val scope = ScopeProvider.currentScope(composerImpl)
        // The ViewModel is looked up in the owner's store with the extras and scope from the
        // composition; the same store yields the same instance across recompositions.
        val viewModel = ViewModelKt.getViewModel(
            ChargingSessionViewModel::class,
            viewModelState.viewModelStore,
            null,
            extras,
            null,
            scope,
            null
        )
        composerImpl.endReplaceGroup()

        // Binding happens before state is read, on every composition of this branch.
        ViewModelBinder.bind(viewModel as BaseViewModel, false, composerImpl, 0, 1)

        val chargingViewModel = viewModel as ChargingSessionViewModel
        // Reading the collected value makes later emissions of readState recompose this function;
        // the value is cast to ChargingStatusState.
        val state = ComposeCalls.collectAsState(chargingViewModel.readState, composerImpl).value as ChargingStatusState

        composerImpl.startReplaceGroup(1738712955)
        // The handler reference is rebuilt only for a new ViewModel instance or an empty slot.
        // Otherwise the same object is returned, so renderStateContent's changedInstance check on
        // onEdit sees no change.
        val hasChanged = composerImpl.changedInstance(chargingViewModel)
        var lambdaInstance = composerImpl.rememberedValue()

        if (hasChanged || lambdaInstance == Composer.Empty) {
            lambdaInstance = DispatchingFunction(
                0,
                chargingViewModel,
                ChargingSessionViewModel::class.java,
                "onOpenChargingProfiles",
                "onOpenChargingProfiles()V",
                0,
                8
            )
            composerImpl.updateRememberedValue(lambdaInstance)
        }
        composerImpl.endReplaceGroup()

        // (flags shl 3) and 0x70 moves modifier's slot from bits 1-3 to the callee's second slot.
        // state and onEdit are left at 0 so renderStateContent compares them, and changed1 of 0
        // marks onEdit as supplied.
        renderStateContent(
            state,
            modifier,
            lambdaInstance as () -> Unit,
            composerImpl,
            (flags shl 3) and 0x70,
            0
        )
    }

    composerImpl.endRestartGroup()?.let { scope ->
        scope.updateScope(ModifierScopeUpdate(modifier, changed, 22))
    }
}

fun renderStateContent(
    state: ChargingStatusState,
    modifier: Modifier,
    onEdit: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1281679195)

    var flags = changed
    if (changed and 6 == 0) {
        flags = flags or if (composerImpl.changed(state)) 4 else 2
    }
    if (changed and 0x30 == 0) {
        flags = flags or if (composerImpl.changed(modifier)) 32 else 16
    }

    var editCallback = onEdit
    // Bit 4 of changed1 means onEdit was left to its default
    val isBitSet1Zero = changed1 and 4 == 0
    if (isBitSet1Zero) {
        if (changed and 0x180 == 0) {
            flags = flags or if (composerImpl.changedInstance(editCallback)) 256 else 128
        }
    } else {
        // A defaulted onEdit has both bits of its slot set, so it is never compared.
        flags = flags or 0x180
    }

    // Same test as in renderScreen over the state, modifier and onEdit slots: all three at their
    // unchanged value give 146.
    if (flags and 0x93 == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The default callback is created once and kept in this group, so later compositions reuse
        // the same object and the passed onEdit is ignored.
        if (!isBitSet1Zero) {
            composerImpl.startReplaceGroup(2142064028)
            var action = composerImpl.rememberedValue()
            if (action == Composer.Empty) {
                action = LazyProvider(25)
                composerImpl.updateRememberedValue(action)
            }
            editCallback = action as () -> Unit
            composerImpl.endReplaceGroup()
        }

        // Branches on the declaration index of state.status, and ordinals 0 to 6 are handled. Any
        // other value throws through ComposeErrors.noBranch. Each branch has its own group key, so
        // a status change replaces the previous branch's content instead of reusing it.
        when (state.status.ordinal) {
            0 -> {
                composerImpl.startReplaceGroup(1979545676)
                // This status has no action, so only modifier's slot (bits 4-6) is forwarded with
                // 0x180 added.
                ButtonRenderer.statusPanel(
                    (flags and 0x70) or 0x180,
                    0,
                    modifier,
                    GuestUserScreens.string(composerImpl, 2131889085),
                    composerImpl,
                    false
                )
                composerImpl.endReplaceGroup()
            }

            1 -> {
                composerImpl.startReplaceGroup(1980413831)
                val textLabel = GuestUserScreens.string(composerImpl, 2131889085)
                // Moves onEdit's slot from bits 7-9 to bits 13-15: an unchanged onEdit (128)
                // becomes 8192.
                val shiftFlags = (flags shl 6) and 0xe000
                ButtonRenderer.statusPanelWithAction(
                    shiftFlags or ((flags and 0x70) or 0xc00),
                    4,
                    modifier,
                    textLabel,
                    null,
                    editCallback,
                    composerImpl,
                    false
                )
                composerImpl.endReplaceGroup()
            }

            // Same label and flags as the previous branch, but drawn as a card.
            2 -> {
                composerImpl.startReplaceGroup(1980675781)
                val textLabel = GuestUserScreens.string(composerImpl, 2131889085)
                val shiftFlags = (flags shl 6) and 0xe000
                ButtonRenderer.statusCardWithAction(
                    shiftFlags or ((flags and 0x70) or 0xc00),
                    4,
                    modifier,
                    textLabel,
                    null,
                    editCallback,
                    composerImpl,
                    false
                )
                composerImpl.endReplaceGroup()
            }

            // Same label and flags again, drawn as a banner.
            3 -> {
                composerImpl.startReplaceGroup(1979763017)
                val textLabel = GuestUserScreens.string(composerImpl, 2131889085)
                val shiftFlags = (flags shl 6) and 0xe000
                ButtonRenderer.statusBannerWithAction(
                    shiftFlags or ((flags and 0x70) or 0xc00),
                    4,
                    modifier,
                    textLabel,
                    null,
                    editCallback,
                    composerImpl,
                    false
                )
                composerImpl.endReplaceGroup()
            }

            // Renders nothing, but still opens and closes its own group so switching to or from
            // this status keeps group positions consistent.
            4 -> {
                composerImpl.startReplaceGroup(1980928741)
                composerImpl.endReplaceGroup()
            }

            5 -> {
                composerImpl.startReplaceGroup(1980198381)
                val textLabel = GuestUserScreens.string(composerImpl, 2131889085)
                // Only modifier's slot is forwarded here, since the dialog takes no callback.
                CardDialog.render(
                    textLabel,
                    modifier,
                    false,
                    false,
                    composerImpl,
                    (flags and 0x70) or 0x180,
                    8
                )
                composerImpl.endReplaceGroup()
            }

            6 -> {
                composerImpl.startReplaceGroup(2142081267)
                // (flags shr 3) and 0x70 moves onEdit's slot from bits 7-9 to renderScreen's
                // onClick slot, and state's slot is kept. Modifier's slot stays 0 because
                // withAppearance produces a new modifier that renderScreen must compare.
                renderScreen(
                    state,
                    editCallback,
                    ModifierUtils.withAppearance(modifier, state.appearance),
                    composerImpl,
                    ((flags shr 3) and 0x70) or (flags and 0xe)
                )
                composerImpl.endReplaceGroup()
            }

            else -> throw ComposeErrors.noBranch(2142065903, composerImpl, false)
        }
    }

    // editCallback may hold the remembered default by now; the original changed and changed1 are
    // stored unchanged.
    composerImpl.endRestartGroup()?.let { scope ->
        scope.updateScope(StateContentScopeUpdate(state, modifier, editCallback, changed, changed1, 12))
    }
}

fun renderContainer(
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1477620062)

    // Same modifier test as renderChargingProfiles, folded into one expression: the comparison
    // runs only when the caller's bits 1-2 are 0.
    val flags = if (changed and 6 == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if (flags and 3 == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The content lambda captures modifier under its own key.
        ContextUtilsKt.previewTheme(
            false,
            ComposableLambdas.create(-114405169, PreviewContent(modifier, 9), composerImpl),
            composerImpl,
            54,
            0
        )
    }

    composerImpl.endRestartGroup()?.let { scope ->
        scope.updateScope(ModifierScopeUpdate(modifier, changed, 23))
    }
}

fun renderLicensePlateScreen(
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1558797877)

    // There are no tracked parameters, so the body is skipped only when changed is 0 and the
    // composer is skipping.
    if (changed == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Resolve the ViewModelStoreOwner from the composition
        composerImpl.startReplaceableGroup(-1614864554)
        val viewModelState = ViewModelStoreOwners.current(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val extras = EnumMappersKt.creationExtras(viewModelState, composerImpl)
        val scope = ScopeProvider.currentScope(composerImpl)
        val viewModel = ViewModelKt.getViewModel(
            TripStatisticsViewModel::class,
            viewModelState.viewModelStore,
            null,
            extras,
            null,
            scope,
            null
        )
        composerImpl.endReplaceGroup()

        // The ViewModel is bound before its state is collected, as in renderChargingProfiles.
        ViewModelBinder.bind(viewModel as BaseViewModel, false, composerImpl, 0, 1)

        val tripViewModel = viewModel as TripStatisticsViewModel
        // Collect the ViewModel's state
        val tripState = ComposeCalls.collectAsState(tripViewModel.readState, composerImpl).value as VehicleEditState

        // Compared against each remembered slot to detect the first composition of its group.
        val empty = Composer.Empty

        // Remembered references to the ViewModel's handlers
        composerImpl.startReplaceGroup(1660047394)
        val closeChanged = composerImpl.changedInstance(tripViewModel)
        val onClose = composerImpl.rememberedValue()
        var closeLambda = onClose
        if (closeChanged || onClose == empty) {
            closeLambda = ActionFunction(0, tripViewModel, TripStatisticsViewModel::class.java, "onClose", "onClose()V", 0, 0)
            composerImpl.updateRememberedValue(closeLambda)
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(1660048844)
        val errorChanged = composerImpl.changedInstance(tripViewModel)
        val onErrorResolved = composerImpl.rememberedValue()
        var errorLambda = onErrorResolved
        if (errorChanged || onErrorResolved == empty) {
            errorLambda = ActionFunction(0, tripViewModel, TripStatisticsViewModel::class.java, "onErrorUnderstood", "onErrorUnderstood()V", 0, 1)
            composerImpl.updateRememberedValue(errorLambda)
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(1660050799)
        val licenseChanged = composerImpl.changedInstance(tripViewModel)
        val onLicenseResolved = composerImpl.rememberedValue()
        var licenseLambda = onLicenseResolved
        if (licenseChanged || onLicenseResolved == empty) {
            // Arity 1 here, against 0 for the other three, matches the single String argument of
            // the license-plate handler.
            licenseLambda = FormFunctionAdapter(1, tripViewModel, TripStatisticsViewModel::class.java, "onLicensePlateChange", "onLicensePlateChange(Ljava/lang/String;)V", 0, 5)
            composerImpl.updateRememberedValue(licenseLambda)
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(1660052385)
        val saveChanged = composerImpl.changedInstance(tripViewModel)
        val onSaveResolved = composerImpl.rememberedValue()
        var saveLambda = onSaveResolved
        if (saveChanged || onSaveResolved == empty) {
            saveLambda = ActionFunction(0, tripViewModel, TripStatisticsViewModel::class.java, "onSave", "onSave()V", 0, 2)
            composerImpl.updateRememberedValue(saveLambda)
        }
        composerImpl.endReplaceGroup()

        // changed of 0 makes the callee compare all five arguments itself.
        renderLicensePlateContent(
            tripState,
            closeLambda as () -> Unit,
            errorLambda as () -> Unit,
            licenseLambda as (String) -> Unit,
            saveLambda as () -> Unit,
            composerImpl,
            0
        )
    }

    composerImpl.endRestartGroup()?.let { scope ->
        scope.updateScope(PreviewCaller(changed, 29))
    }
}

fun renderLicensePlateContent(
    state: VehicleEditState,
    onClose: () -> Unit,
    onErrorUnderstood: () -> Unit,
    onLicensePlateChange: (String) -> Unit,
    onSave: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1830124815)

    var flags = changed
    if (changed and 6 == 0) {
        // Bit value 8 of changed chooses an identity comparison of state over an equality
        // comparison.
        val stateChanged = if (changed and 8 == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)
        flags = flags or if (stateChanged) 4 else 2
    }
    if (changed and 0x30 == 0) {
        flags = flags or if (composerImpl.changedInstance(onClose)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        flags = flags or if (composerImpl.changedInstance(onErrorUnderstood)) 256 else 128
    }
    // onLicensePlateChange uses slot bits 10-12 and onSave uses bits 13-15, with 1024 or 8192 for
    // unchanged.
    if (changed and 0xc00 == 0) {
        flags = flags or if (composerImpl.changedInstance(onLicensePlateChange)) 2048 else 1024
    }
    if (changed and 0x6000 == 0) {
        flags = flags or if (composerImpl.changedInstance(onSave)) 16384 else 8192
    }

    // 0x2493 keeps bit 0 and the low bit of all five slots; five unchanged parameters give
    // 2+16+128+1024+8192 = 9362, and the body is skipped.
    if (flags and 0x2493 == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val empty = Composer.Empty
        val error = state.error
        composerImpl.startReplaceGroup(1176213600)
        if (error != null) {
            // An error replaces the whole form with its dialog
            composerImpl.startReplaceGroup(417193315)
            // 256 in onErrorUnderstood's slot means it changed, so the dismiss adapter is rebuilt
            // around the new callback. With 128 (unchanged) the remembered adapter is reused.
            val errorChanged = flags and 0x380 == 256
            var dismiss = composerImpl.rememberedValue()
            if (errorChanged || dismiss == empty) {
                dismiss = ErrorDismissAdapter(16, onErrorUnderstood)
                composerImpl.updateRememberedValue(dismiss)
            }
            val onDismiss = dismiss as (ErrorInfo) -> Unit
            composerImpl.endReplaceGroup()
            ErrorScreens.errorDialog(error, onDismiss, null, composerImpl, 0, 4)
            // The early return closes the outer replace group and the restart group itself, and
            // registers the same wrapper as the normal exit but with a final 0 instead of 1.
            composerImpl.endReplaceGroup()
            composerImpl.endRestartGroup()?.let { scope ->
                scope.updateScope(ButtonCallWrapper(state, onClose, onErrorUnderstood, onLicensePlateChange, onSave, changed, 0))
            }
            return
        }
        // Closes the error-check group on the path without an error, so both paths leave it
        // balanced.
        composerImpl.endReplaceGroup()

        val modifierCompanion = Modifier
        val fill: Modifier = Modifier.fillMaxSize()

        // Outer column
        composerImpl.startReplaceableGroup(-483455358)
        val arrangement = Arrangement.Top
        val measurePolicy = LayoutNodes.column(arrangement, Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = LayoutNodes.constructor()
        val content = LayoutNodes.materializerOf(fill)
        val validApplier = composerImpl.applier is Applier<*>
        if (!validApplier) {
            LayoutNodes.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = LayoutNodes.setMeasurePolicy()
        LayoutNodes.set(measurePolicy, setMeasurePolicy, composerImpl)
        val setLocalMap = LayoutNodes.setLocals()
        LayoutNodes.set(localMap, setLocalMap, composerImpl)
        val setKeyHash = LayoutNodes.setKeyHash()
        // The key hash is written on insertion, or when the remembered value differs from the
        // current compound key.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            LayoutOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        content.invoke(LayoutNodes.updater(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)

        // onClose reaches the toolbar only through CloseItem.
        ToolbarKt.toolbar(null, null, null, null, null, null, CloseItem(false, onClose, 3), null, false, null, composerImpl, 0, 959)

        // Inner padded column
        val centered = Alignment.CenterHorizontally
        val localDimensions = DimensionsKt.LocalDimensions
        // screenPadding is applied before fill, so the inner column is inset from the screen edges
        // while taking the remaining space.
        val innerModifier = modifierCompanion.padding((composerImpl.consume(localDimensions) as Dimensions).screenPadding).then(fill)
        composerImpl.startReplaceableGroup(-483455358)
        // The inner column centers its children horizontally and reuses the node factory, setters
        // and applier check result from the outer column.
        val innerMeasurePolicy = LayoutNodes.column(arrangement, centered, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val innerKeyHash = composerImpl.compoundKeyHash
        val innerLocalMap = composerImpl.currentCompositionLocalMap
        val innerContent = LayoutNodes.materializerOf(innerModifier)
        if (!validApplier) {
            LayoutNodes.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        LayoutNodes.set(innerMeasurePolicy, setMeasurePolicy, composerImpl)
        LayoutNodes.set(innerLocalMap, setLocalMap, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
            LayoutOutlines.updateKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        innerContent.invoke(LayoutNodes.updater(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)

        val title = StyledString(6, GuestUserScreens.string(composerImpl, 2131890101), null)
        val titleStyle = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).title()
        StyledText.text(
            title, modifierCompanion.fillMaxWidth(1.0F), titleStyle, 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, null, composerImpl, 48, 0, 65528
        )

        val label = AlertUtil.spacedString(
            modifierCompanion,
            (composerImpl.consume(localDimensions) as Dimensions).screenPadding,
            composerImpl,
            2131890102,
            composerImpl
        )
        // The field modifier and its label use the same resource id.
        val fieldModifier = UiHelpers.textFieldTag(modifierCompanion, 2131890102)
        // The field shows state.licensePlate and passes edits to onLicensePlateChange. (flags shr
        // 3) and 0x380 moves that callback's slot from bits 10-12 to bits 7-9.
        TextFields.textField(
            state.licensePlate, label, onLicensePlateChange, fieldModifier, false, false, false, null, null, 0, null, false,
            null, null, null, null, null, null, composerImpl, (flags shr 3) and 0x380, 0, 262128
        )

        // The weight below must be positive; the constant 1.0 meets this.
        if (!(1.0F > 0.0)) {
            throw IllegalArgumentException("invalid weight ${1.0F}; must be greater than zero")
        }
        // A weighted spacer with fill set takes the leftover height of the inner column, pushing
        // the save button to its bottom.
        Spacers.spacer(with(LayoutNodes.columnScope()) { Modifier.weight(1.0F, true) }, composerImpl)

        val saveLabel = GuestUserScreens.string(composerImpl, 2131886799)
        // (flags shr 9) and 0x70 moves onSave's slot from bits 13-15 to bits 4-6. The button is
        // enabled only while state.saving is false.
        ButtonsKt.primaryButton(
            (flags shr 9) and 0x70,
            40,
            UiHelpers.buttonTag(modifierCompanion, 2131886799),
            null,
            saveLabel,
            onSave,
            composerImpl,
            !state.saving,
            false
        )

        // One call for each column opened above: the inner column first, then the outer.
        LayoutOutlines.endGroups(composerImpl, false, true, false, false)
        LayoutOutlines.endGroups(composerImpl, false, true, false, false)

        // Runs after both columns are closed and only while state.loading is true.
        if (state.loading) {
            o0.a(0, 7, null, null, null, composerImpl)
        }
    }

    // Same wrapper as the error path, with 1 as its final value.
    composerImpl.endRestartGroup()?.let { scope ->
        scope.updateScope(ButtonCallWrapper(state, onClose, onErrorUnderstood, onLicensePlateChange, onSave, changed, 1))
    }
}
