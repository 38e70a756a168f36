/*
 * Dispatches clipboard data built from the deleted-user string and the user id through the route
 * repository. It then shows a snackbar with the base error text through analytics, with isSuccess
 * false.
 */
package app.session6

import app.R
import app.clipboard.ClipboardData
import app.snackbar.SnackbarMessage

internal class NotifyUserDeleted(
    private val viewModel: LoadingViewModel,
    private val userId: String,
) {

    suspend operator fun invoke() {
        val settings = viewModel.routeRepository
        val textProvider = viewModel.stringProvider

        settings.dispatchEvent(ClipboardData(textProvider.getString(R.string.mss_managed_user_deleted_clipboard), userId))
        viewModel.analytics.show(
            SnackbarMessage(
                userMessage = textProvider.getString(R.string.mss_base_error),
            ),
            isSuccess = false,
        )
    }
}
