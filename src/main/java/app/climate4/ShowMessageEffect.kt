/*
 * Reports an ErrorResult by pairing it with the common communication-error string and passing both
 * to the timer source's resolve.
 */
package app.climate4

import app.flow3.ErrorResult
import app.action5.ActionEvent
import app.polling.AndroidResources
import app.R

internal suspend fun showMessageEffect(viewModel: AirConditionerViewModel, event: ErrorResult) {
    val msgLabel = (viewModel.appSettings as AndroidResources).getString(R.string.err_msg_common_comm)
    viewModel.timerSource.resolve(ActionEvent(event, msgLabel))
}
