/*
 * Builds the localized statistics error message and passes it, wrapped in a feedback action, to
 * the view model's action executor.
 */
package app.feature.report

import app.R
import app.feedback.BraveLinState

suspend fun showErrorEffect(viewModel: TripListViewModel) {
    val actionExecutor = viewModel.actionExecutor
    val args = arrayOf<Any>()
    val message = viewModel.resources.getString(R.string.statistics_item_error_message, *args)
    val action = BraveLinState.WindscreenDefrost(6, message, null, null)
    actionExecutor.execute(action, false)
}
