/*
 * Sends the localized error dialog title to the message channel as an ActionRequest, passing false
 * to execute.
 */
package app.places3

import app.R

import app.message.ActionRequest

class ShowErrorContinuation(private val viewModel: PlaceDetailViewModel) {
    suspend fun showError() {
        val channel = viewModel.messageChannel
        val message = viewModel.stringResources.getString(R.string.pois_screen_error_dialog_title)
        channel.execute(ActionRequest(6, message, null, null), false)
    }
}
