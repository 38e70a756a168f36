/*
 * Handles a search result: an ErrorResult goes to the view model's resolver, and an empty success
 * list queues a no-results message on the executor.
 */
package app.map.search

import app.R

import app.polling.AndroidResources
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.action5.ActionEvent as ErrorRequest
import app.snackbar.SnackbarMessage as MessageRequest

suspend fun errorEvent(result: Result<*>, viewModel: MapViewModel) {
    if (result is ErrorResult) {
        viewModel.resolver.resolve(ErrorRequest(result, null))
        return
    }
    if (result is SuccessResult<*>) {
        // Only an empty list triggers the message; a value that is not a list fails this cast.
        if ((result.value as List<*>).isEmpty()) {
            val executor = viewModel.executor
            val androidResources = viewModel.resources as AndroidResources
            executor.execute(MessageRequest(6, androidResources.getString(R.string.cpo_map_filter_no_results_found), null, null), false)
        }
        return
    }
    throw NoWhenBranchMatchedException()
}
