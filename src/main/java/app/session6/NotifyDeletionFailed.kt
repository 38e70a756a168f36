/*
 * Reports a failed deletion for the session view model. It dispatches clipboard data built from a
 * string resource and the user id through analytics. It then shows a base-error snackbar through
 * the session store with isSuccess false.
 */
package app.session6

import app.R
import app.clipboard.ClipboardData
import app.snackbar.SnackbarMessage

internal class NotifyDeletionFailed(
    private val viewModel: SessionViewModel,
    private val userId: String,
) {
    suspend operator fun invoke() {
        val analytics = viewModel.analytics
        val textProvider = viewModel.stringProvider

        analytics.dispatchEvent(ClipboardData(textProvider.getString(R.string.mss_managed_user_clipboard), userId))
        viewModel.sessionStore.show(
            SnackbarMessage(
                userMessage = textProvider.getString(R.string.mss_base_error),
            ),
            isSuccess = false,
        )
    }
}
