/*
 * Submits the current input and subscription-pairing flag as a charging card request; a success
 * value goes to the view model's dispatcher, and a failure only updates state.
 */
package app.zendavo.addcard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import models.ChargingCardPostRequest

class AddZendaVoSubmitContinuation(
    private val viewModel: PairingViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = viewModel.stateFlow
        // The request is built from the state value as it stands when invoke runs, so later edits
        // to the input are not included.
        viewModel.addZendaVo(ChargingCardPostRequest(state.value.input, state.value.pairWithSubscription))
            .onSuccess { viewModel.dispatcher(it) }
            .onFailure {
                // A failed request flags the input and lets the user retry.
                viewModel.mutableStateFlow.update { current ->
                    current.copy(hasInputError = true, isCtaEnabled = true, isLoading = false)
                }
            }
    }
}
