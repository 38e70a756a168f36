/*
 * Follows the same path as showErrorSuspend but uses a different string id. The event must be an
 * ErrorResult, is wrapped with that string, and goes to the message sink.
 */
package app.viewmodel6

import app.action5.ActionEvent as ErrorMessage
import app.polling.AndroidResources
import app.flow3.ErrorResult
import app.flow3.UiEvent

suspend fun showMessageSuspend(owner: ScreenViewModel, event: UiEvent<*>) {
    val sink = owner.messageSink
    val error = event as ErrorResult
    val args = arrayOf<Any>()
    val message = (owner.stringResolver as AndroidResources).getString(2131886554, *args)
    val errorMessage = ErrorMessage(error, message)
    sink.resolve(errorMessage)
}
