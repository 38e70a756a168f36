/*
 * Looks up the try-again-later text and resolves it through the view model's clock, paired with
 * the given ErrorResult.
 */
package app.dashboard

import app.R
import app.flow3.ErrorResult
import app.polling.AndroidResources
import app.action5.ActionEvent

class MessageSender(private val viewModel: PickerViewModel, private val channel: ErrorResult) {
    suspend fun send() {
        // This cast throws ClassCastException unless logger is an AndroidResources.
        val message = (viewModel.logger as AndroidResources).getString(R.string.error_message__try_again_later)
        val action = ActionEvent(error = channel, message = message)

        viewModel.clock.resolve(action)
    }
}
