/*
 * Copies the invite email to the clipboard, then emits a snackbar message through the session
 * store.
 */
package app.session6

import app.R
import app.clipboard.ClipboardData

class NotifyGuestUserJob(
    private val viewModel: SessionViewModel,
    private val inviteEmail: String,
) {

    suspend fun run() {
        viewModel.clipboard.copy(
            ClipboardData(
                label = viewModel.stringProvider.getString(R.string.favourites_route_clipboard_label),
                text = inviteEmail,
            ),
        )

        // Runs only after the copy call returns, and both texts come from the view model's
        // stringProvider.
        viewModel.sessionStore.emit(
            value = SnackbarMessage(
                message = viewModel.stringProvider.getString(R.string.favourites_route_share),
            ),
            false,
        )
    }
}
