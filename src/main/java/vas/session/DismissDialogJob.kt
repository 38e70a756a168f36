/*
 * Shows a dialog with a resource string through the view model's dialogs and clears dialogShown
 * only when the result is Dismiss.
 */
package vas.session

import prompts.DialogRequest
import prompts.DialogResult
import strings.StringProvider

class DismissDialogJob(private val viewModel: QrScannerViewModel) {
    suspend operator fun invoke() {
        val message = (viewModel.stringProvider as StringProvider).getString(2131888973)
        val result = viewModel.dialogs.show(DialogRequest(6, message, null, null), false)
        if (result == DialogResult.Dismiss) {
            viewModel.dialogShown = false
        }
    }
}
