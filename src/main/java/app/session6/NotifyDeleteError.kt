/*
 * Reports a deletion error. It first dispatches clipboard data built from a string resource and
 * the user id through the route repository. It then shows a base-error snackbar through analytics,
 * marked as unsuccessful.
 */
package app.session6

import app.R
import app.clipboard.ClipboardData
import app.snackbar.SnackbarMessage

internal class NotifyDeleteError(
    private val viewModel: LoadingViewModel,
    private val userId: String,
) {

    suspend operator fun invoke() {
        val settings = viewModel.routeRepository
        val textProvider = viewModel.stringProvider

        settings.dispatchEvent(ClipboardData(textProvider.getString(R.string.mss_managed_user_clipboard), userId))
        viewModel.analytics.show(
            SnackbarMessage(
                userMessage = textProvider.getString(R.string.mss_base_error),
            ),
            isSuccess = false,
        )
    }
}
