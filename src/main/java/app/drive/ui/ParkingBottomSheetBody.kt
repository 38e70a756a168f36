package app.drive.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.screens2.DriveBottomSheetContent
import app.ui8.DismissibleContainer
import client.LocalizedStrings

/**
 * The body of the parking screen's sheet, the composable lambda that [ParkingBottomSheetContent] remembers: the
 * manoeuvre's button (finish once the manoeuvre can be closed, [isClosable], else cancel it), enabled with
 * [isEnabled], and the stop-driving button, which opens the stop-driving sheet ([onShowStopDrivingBottomSheet]) and
 * asks to finish ([onConfirmClick]) or to resume the parking ([onDismiss]).
 */
class ParkingBottomSheetBody(
    val isClosable: Boolean,
    val isEnabled: Boolean,
    val onShowStopDrivingBottomSheet: () -> Unit,
    val onCancel: () -> Unit,
    val onEndClick: () -> Unit,
    val onConfirmClick: () -> Unit,
    val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {

    /** Runs the composable body with the caller's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Body() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Body() {
        var isStopAsked by remember { mutableStateOf(false) }
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom) {
            if (isClosable) {
                Button(onClick = onEndClick, enabled = isEnabled, modifier = Modifier.fillMaxWidth()) {
                    Text(LocalizedStrings.localize("drive_bottom_sheet_finish_button"))
                }
            } else {
                Button(onClick = onCancel, enabled = isEnabled, modifier = Modifier.fillMaxWidth()) {
                    Text(LocalizedStrings.localize("drive_stop_button"))
                }
            }
            TextButton(
                onClick = {
                    isStopAsked = true
                    onShowStopDrivingBottomSheet()
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(LocalizedStrings.localize("drive_bottom_sheet_title"))
            }
        }
        if (isStopAsked) {
            // The project's stop-driving sheet (title, info text, finish and resume buttons) in a modal sheet;
            // dismissing the sheet resumes the parking, as the resume button does.
            DismissibleContainer(
                onDismiss = {
                    isStopAsked = false
                    onDismiss()
                },
                skipPartiallyExpanded = true,
                hideDragHandle = false,
            ) {
                DriveBottomSheetContent(
                    modifier = Modifier.fillMaxWidth(),
                    onFinishClick = {
                        isStopAsked = false
                        onConfirmClick()
                    },
                    onResumeClick = {
                        isStopAsked = false
                        onDismiss()
                    },
                )
            }
        }
    }
}
