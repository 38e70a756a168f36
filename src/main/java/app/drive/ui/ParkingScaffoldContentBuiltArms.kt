package app.drive.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.ui.layout.ParkingFinishedInfo
import app.ui10.ParkingFinishedDetails
import client.localize

/**
 * The two composable bodies of [ParkingScaffoldContent], copied from the original file
 * (app/drive/ui/ParkingScaffoldContent.kt, left out of the build: its bodies are hand-written composer code over
 * Compose internals (`columnMeasurePolicy`, `ComposeUiNode`, `modifierMaterializerOf`) and over buttons, texts and
 * actions that exist nowhere: `app.components.Buttons.HoldButton`, `ParkingDirectionViews.DirectionInfo`,
 * `app.drive.parking.ParkingDirection`, `CloseWindowsPressAction`, `HintAction`). Variant 0 (the remote parking
 * controls: app.screens2 ChangeAuthModeScreen's playback column, which builds it and which no file that the start
 * reaches calls) throws [IllegalStateException] if drawn. Variant 1 (the parking finished
 * footer, app.ui10 ParkingFinishedComposables, which passes the parking finished info where the original named a
 * ParkingDirection) draws, as the original: the parking finished details while [showAction], then, while the windows
 * state says they are open, the close-windows button (a tap: the hold button exists nowhere) that closes them when
 * [content] allows it, else shows the hint to hold it, and the end button.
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
     * Variant 1: alertState carries the parking finished info and isEnabled the close-windows
     * visibility state.
     */
    constructor(
        showAction: Boolean,
        alertState: ParkingFinishedInfo,
        isEnabled: MutableState<Boolean>,
        content: Boolean,
        onFragmentResultListener: () -> Unit,
        onRemoveBtTrustedPeripheral: () -> Unit,
        provides: () -> Unit
    ) : this(1, showAction, alertState, isEnabled, content, onFragmentResultListener, onRemoveBtTrustedPeripheral, provides)

    /**
     * Variant 0: the two extra actions are stored in the alertState and isEnabled slots, so they
     * must keep their order to match the casts in invoke.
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

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Only when exactly the unchanged marker is set may a skipping composer reuse the previous output.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val body: @Composable () -> Unit = { Body() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Body() {
        when (variant) {
            // The playback column of app.screens2's ChangeAuthModeScreen, built only by that file.
            0 -> throw IllegalStateException("ParkingScaffoldContent variant 0 is built by no file the start reaches")
            else -> {
                // Read once, so the details and the close-windows block observe the same state object.
                val closeWindowsVisible = isEnabled as State<Boolean>
                if (showAction) {
                    ParkingFinishedDetails(Modifier.fillMaxWidth(), alertState as ParkingFinishedInfo, closeWindowsVisible.value)
                }
                val dimensions = LocalDimensions.current
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.contentPadding, vertical = dimensions.contentPadding),
                    verticalArrangement = Arrangement.spacedBy(dimensions.itemSpacing),
                ) {
                    if (closeWindowsVisible.value) {
                        val showHint = remember { mutableStateOf(false) }
                        SecondaryButton(
                            text = localize("parking_finished_close_windows_button"),
                            onClick = {
                                // The windows close when the car allows it; otherwise the hint tells how.
                                if (content) {
                                    showHint.value = false
                                    onFragmentResultListener()
                                } else {
                                    showHint.value = true
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                        )
                        if (showHint.value) {
                            Text(
                                text = localize("parking_finished_close_windows_press_button_hint_description"),
                                modifier = Modifier.fillMaxWidth(),
                                color = LocalSemanticColors.current.primary,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    PrimaryButton(
                        text = localize("parking_finished_end_button"),
                        onClick = onRemoveBtTrustedPeripheral,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
