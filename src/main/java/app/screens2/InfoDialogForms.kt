package app.screens2

import androidx.compose.runtime.Composable
import app.climate4.ClimateDialogState

/** The [MessageDialog] of a dialog state; nothing while there is none. */
@Composable
fun MessageDialog(dialog: ClimateDialogState?) {
    if (dialog == null) return
    MessageDialog(dialog.title, dialog.text, dialog.onConfirm, dialog.confirmButtonText)
}

/** The [InfoDialog] of a dialog state (its confirm button dismisses it); nothing while there is none. */
@Composable
fun InfoDialog(dialog: ClimateDialogState?) {
    if (dialog == null) return
    InfoDialog(dialog.title, dialog.text, dialog.onConfirm)
}
