package app.parking.ui

import dialogs.DialogRequest
import dialogs.DialogResult

/**
 * Shows the dialog of [MeldeNorViewModel]; when it is dismissed, [MeldeNorViewModel.flow] is cleared.
 */
suspend fun MeldeNorViewModel.showDismissDialog() {
    val result = executor.showDialog(DialogRequest(6, resources.getString(2131888973), null, null), false)

    // Results other than Dismiss leave flow as it was.
    if (result == DialogResult.Dismiss) flow = false
}
