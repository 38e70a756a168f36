/*
 * Runs one reload for a SubscriptionOverviewViewModel: it fetches through the view model's
 * backButtonHandler, then applies the response or emits the error into its uiState.
 */
package app.subscription2

import ui.loadingcontent.PaymentResult
import state.emitState

class CancelHandlerLambda(
    private val viewModel: SubscriptionOverviewViewModel,
) {
    suspend operator fun invoke() {
        viewModel.backButtonHandler()
            .onSuccess { result ->
                viewModel.applyResult(result)
            }.onFailure { error ->
                emitState(PaymentResult.fromThrowable(error), viewModel.uiState, null)
            }
    }
}
