/*
 * Closes the card menu, then runs loadPlan for the card id and reflects each result in the state.
 * Errors go to publishState, while successes clear isLoading and raise removeCardConfirmation.
 */
package app.dispatch5

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class ExpireCardAction(private val viewModel: DashboardViewModel, private val cardId: String) : suspend (CoroutineScope) -> Unit {
    // DispatchFunction launches it with a trailing completion argument, which is not needed here.
    constructor(viewModel: DashboardViewModel, cardId: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, cardId)

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.setState(viewModel.state.copy(showCardMenu = null))

        // toLong throws NumberFormatException for a non-numeric id, after the menu has already
        // been closed. Results that are neither errors nor successes leave the state unchanged.
        viewModel.loadPlan.execute(cardId.toLong())
            .map { result ->
                if (result is ErrorResult) {
                    DashboardViewModel.publishState(viewModel, result)
                } else if (result is SuccessResult<*>) {
                    viewModel.setState(viewModel.state.copy(isLoading = false, removeCardConfirmation = true))
                }
            }
            .collect()
    }
}
