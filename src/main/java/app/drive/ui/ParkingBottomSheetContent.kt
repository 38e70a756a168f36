/*
 * Composable lambda for the parking bottom sheet. It wraps a ParkingBottomSheetBody, built from
 * its stored flags and callbacks plus the per-call stop-driving callback, in a remembered
 * composable lambda. It passes that lambda to DriveScreen with a full-size modifier, the title and
 * an empty composable. The expanded argument is not read.
 */
package app.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.screens2.DriveScreen
import app.format.ValueHelpers

class ParkingBottomSheetContent(
    val modifier: Modifier,
    val title: String,
    val isClosable: Boolean,
    val isEnabled: Boolean,
    val onCancel: () -> Unit,
    val onEndClick: () -> Unit,
    val onConfirmClick: () -> Unit,
    val onDismiss: () -> Unit
) : (Boolean, () -> Unit, Composer, Int) -> Unit {

    override fun invoke(expanded: Boolean, onShowStopDrivingBottomSheet: () -> Unit, composer: Composer, changed: Int) {
        var intValue = changed
        // When the caller leaves the callback's change bits unset, they are worked out here: 32
        // means a new instance, 16 means the same one.
        if ((intValue and 0x30) == 0) {
            intValue = intValue or if (composer.changedInstance(onShowStopDrivingBottomSheet)) 32 else 16
        }
        // Skips only when the masked flags read 144, which means the callback's 'unchanged' bit 16
        // and bit 128 are set and bit 1 is clear, and the composer allows skipping.
        if ((intValue and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val m = modifier.fillMaxSize()
            val composable = ValueHelpers.Empty
            // The fixed key lets the composer return the same lambda object across recompositions,
            // so DriveScreen does not see a new slot each time.
            val f = rememberComposableLambda(
                1708260448,
                true,
                ParkingBottomSheetBody(isClosable, isEnabled, onShowStopDrivingBottomSheet, onCancel, onEndClick, onConfirmClick, onDismiss),
                composer,
                54
            )
            // Shifting by 6 moves the callback's change bits from slot 1 into that argument's slot
            // 3 (mask 0x1c00) in DriveScreen's flags; the 0x36030 constant marks the other
            // arguments as static.
            DriveScreen.DriveScreen(m, title, composable, onShowStopDrivingBottomSheet, f, composer, intValue shl 6 and 0x1c00 or 0x36030)
        }
    }
}
