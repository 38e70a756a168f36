/*
 * Two parking layouts in one composable lambda class, chosen by the variant that each secondary
 * constructor fixes. Variant 0 hands two extra actions to ChangeAuthModeScreen.showPlaybackColumn.
 * Variant 1 shows optional direction info, then emits a column node by hand holding an optional
 * close-windows box (hold button plus hint) and an end button. The untyped fields mean different
 * things per variant and are cast in invoke, so constructor and branch must agree. Every start and
 * end group or node call must stay balanced and nested in the same order.
 */
package app.drive.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import app.callbacks.CallbackAction
import app.components.Buttons
import app.components.ParkingDirectionViews
import app.components.Texts
import app.drive.parking.ParkingDirection
import app.hint.HintAction
import app.parking.actions.CloseWindowsPressAction
import app.screens2.ChangeAuthModeScreen
import app.theme.AppTheme
import app.ui.text.TextAlignment
import app.ui.theme2.ColorRole
import client.LocalizedStrings

/**
 * The alertState and isEnabled slots hold a direction and a state in variant 1, but two actions in
 * variant 0.
 */
class ParkingScaffoldContent private constructor(
    val variant: Int,
    val showAction: Boolean,
    val alertState: Any?,
    val isEnabled: Any?,
    val content: Boolean,
    val onFragmentResultListener: () -> Unit,
    val onRemoveBtTrustedPeripheral: () -> Unit,
    val provides: () -> Unit
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Variant 1: isEnabled is the state that decides whether the close-windows controls appear.
     */
    constructor(
        showAction: Boolean,
        alertState: ParkingDirection,
        isEnabled: MutableState<Boolean>,
        content: Boolean,
        onFragmentResultListener: () -> Unit,
        onRemoveBtTrustedPeripheral: () -> Unit,
        provides: () -> Unit
    ) : this(1, showAction, alertState, isEnabled, content, onFragmentResultListener, onRemoveBtTrustedPeripheral, provides)

    /**
     * Variant 0: firstExtraAction and secondExtraAction are stored in the alertState and isEnabled
     * slots and reach showPlaybackColumn in that order.
     */
    constructor(
        showAction: Boolean,
        content: Boolean,
        onFragmentResultListener: () -> Unit,
        onRemoveBtTrustedPeripheral: () -> Unit,
        provides: () -> Unit,
        firstExtraAction: () -> Unit,
        secondExtraAction: () -> Unit
    ) : this(0, showAction, firstExtraAction, secondExtraAction, content, onFragmentResultListener, onRemoveBtTrustedPeripheral, provides)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // The else branch takes any variant other than 0, and only 1 is ever built.
        when (variant) {
            0 -> {
                // Skips when the masked flags read 16 (bit 16 set, bit 1 clear) and the composer
                // allows skipping.
                if ((0x11 and changed) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val f = Modifier.fillMaxWidth()
                ChangeAuthModeScreen.showPlaybackColumn(
                    f, showAction, content,
                    onFragmentResultListener,
                    onRemoveBtTrustedPeripheral,
                    provides,
                    alertState as () -> Unit,
                    isEnabled as () -> Unit,
                    composer, 6
                )
            }
            else -> {
                if ((changed and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // This replace group wraps the conditional direction info, so toggling showAction
                // does not shift the slots of what follows.
                composer.startReplaceGroup(-34790324)
                // Reading .value during composition subscribes this scope, so a change to the
                // state recomposes both the direction info and the close-windows block.
                val closeWindowsVisible = isEnabled as State<Boolean>
                if (showAction) {
                    ParkingDirectionViews.DirectionInfo(
                        Modifier.fillMaxWidth(),
                        alertState as ParkingDirection,
                        closeWindowsVisible.value,
                        composer, 6
                    )
                }
                composer.endReplaceGroup()

                // Column holding the optional close-windows controls and the end button
                val columnModifier = Modifier.fillMaxWidth().padding(
                    horizontal = AppTheme.spacing(composer).contentPadding,
                    vertical = AppTheme.spacing(composer).contentPadding
                )
                val verticalArrangement = Arrangement.spacedBy(AppTheme.spacing(composer).itemSpacing)
                // The column is emitted inline: these two groups, the node and the inner group
                // opened after the materializer are closed in reverse order after the end button.
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val columnMaterializer = modifierMaterializerOf(columnModifier)
                // Computed once and reused for the box node below.
                val hasValidApplier = composer.applier is Applier<*>
                if (!hasValidApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new layout node is created; on recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is stored and pushed to the node only when inserting or when it
                // changed, so unchanged recompositions do no node work.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                // Applies the padded, full-width modifier chain to the column node.
                columnMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)

                composer.startReplaceGroup(-985240063)
                // The close-windows box exists only while the state is true; leaving composition
                // drops its remembered values, including showHint.
                if (closeWindowsVisible.value) {
                    composer.startReplaceGroup(-985239877)
                    // showHint starts false and survives recompositions while this group stays in
                    // the composition.
                    var rememberedHint = composer.rememberedValue()
                    if (rememberedHint == Composer.Empty) {
                        rememberedHint = mutableStateOf(false, structuralEqualityPolicy())
                        composer.updateRememberedValue(rememberedHint)
                    }
                    val showHint = rememberedHint as MutableState<Boolean>
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-985236870)
                    val canCloseWindows = content
                    val closeChanged = composer.changed(canCloseWindows)
                    val onCloseWindows = onFragmentResultListener
                    // Uses the non-short-circuit or so that both changed() calls always run and
                    // the composer's slot reads stay aligned.
                    val pressInvalid = closeChanged or composer.changed(onCloseWindows)
                    var rememberedPress = composer.rememberedValue()
                    if (pressInvalid || rememberedPress == Composer.Empty) {
                        // Rebuilt whenever canCloseWindows or the callback changes, so the action
                        // never holds a stale flag or callback.
                        rememberedPress = CloseWindowsPressAction(3, onCloseWindows, showHint, canCloseWindows)
                        composer.updateRememberedValue(rememberedPress)
                    }
                    val onPress = rememberedPress as () -> Unit
                    composer.endReplaceGroup()

                    // Box holding the close-windows button and its hint
                    composer.startReplaceableGroup(733328855)
                    // Box layout with top-start alignment and no propagated minimum constraints.
                    val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterializer = modifierMaterializerOf(Modifier)
                    if (!hasValidApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Same node setup as the column: measure policy, composition locals, then the
                    // key hash only when needed.
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    boxMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)

                    val buttonModifier = Modifier.fillMaxWidth()
                    val closeWindowsLabel = LocalizedStrings.text("parking_finished_close_windows_button", composer)
                    val holdButtonColors = AppTheme.colors(composer).buttons.secondary

                    composer.startReplaceGroup(-780380635)
                    val onCancel = provides
                    // Only the provides callback is tracked; showHint is the same remembered state
                    // object for the life of this group.
                    val cancelInvalid = composer.changed(onCancel)
                    var rememberedCancel = composer.rememberedValue()
                    if (cancelInvalid || rememberedCancel == Composer.Empty) {
                        rememberedCancel = HintAction(1, onCancel, showHint)
                        composer.updateRememberedValue(rememberedCancel)
                    }
                    val onCancelPress = rememberedCancel as () -> Unit
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-780374832)
                    // Rebuilt whenever onPress is a new instance, which happens each time the
                    // press action above is recreated.
                    val pressStartInvalid = composer.changed(onPress)
                    var rememberedPressStart = composer.rememberedValue()
                    if (pressStartInvalid || rememberedPressStart == Composer.Empty) {
                        rememberedPressStart = CallbackAction(16, onPress)
                        composer.updateRememberedValue(rememberedPressStart)
                    }
                    val pressStartAction = rememberedPressStart as () -> Unit
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-780370480)
                    // Same wrapper around onPress as above but with 17 instead of 16, remembered
                    // in its own group.
                    val pressEndInvalid = composer.changed(onPress)
                    var rememberedPressEnd = composer.rememberedValue()
                    if (pressEndInvalid || rememberedPressEnd == Composer.Empty) {
                        rememberedPressEnd = CallbackAction(17, onPress)
                        composer.updateRememberedValue(rememberedPressEnd)
                    }
                    val pressEndAction = rememberedPressEnd as () -> Unit
                    composer.endReplaceGroup()

                    // Receives the remembered cancel, press-start and press-end actions, and
                    // canCloseWindows as a plain argument.
                    Buttons.HoldButton(
                        buttonModifier, null, closeWindowsLabel, canCloseWindows, false, holdButtonColors, null,
                        onCancelPress, pressStartAction, pressEndAction, composer, 6, 82
                    )
                    composer.startReplaceGroup(-780365609)
                    // showHint is written only by the actions it was handed to, so the hint
                    // follows their presses.
                    if (showHint.value) {
                        Texts.DescriptionText(
                            null,
                            LocalizedStrings.text("parking_finished_close_windows_press_button_hint_description", composer),
                            ColorRole.Primary, TextAlignment.CENTER, 0.0f, composer, 3462, 16
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the box in reverse order: inner replaceable group, node, then the two
                    // outer replaceable groups.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                // Closes the group opened before the visibility check, whether or not the box was
                // emitted.
                composer.endReplaceGroup()

                // The end button is always present, below the optional close-windows controls, and
                // calls onRemoveBtTrustedPeripheral.
                Buttons.Button(
                    Modifier.fillMaxWidth(), null,
                    LocalizedStrings.text("parking_finished_end_button", composer), false,
                    AppTheme.colors(composer).buttons.primary, null, onRemoveBtTrustedPeripheral, composer, 6, 42
                )
                // Closes the column in the same reverse order as the box.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
}
