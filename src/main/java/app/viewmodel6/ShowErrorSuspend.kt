/*
 * Requires the event to be an ErrorResult, otherwise the cast throws. It pairs the event with one
 * fixed resource string and passes the resulting action event to the message sink.
 */
package app.viewmodel6

import app.action5.ActionEvent as ErrorMessage
import app.polling.AndroidResources
import app.flow3.ErrorResult
import app.flow3.UiEvent

suspend fun showErrorSuspend(owner: ScreenViewModel, event: UiEvent<*>) {
    val sink = owner.messageSink
    val error = event as ErrorResult
    val args = arrayOf<Any>()
    val message = (owner.stringResolver as AndroidResources).getString(2131886550, *args)
    val errorMessage = ErrorMessage(error, message)
    sink.resolve(errorMessage)
}
