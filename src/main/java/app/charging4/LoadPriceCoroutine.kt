/*
 * Requests a price while a loading indicator is shown. On error it records the error in
 * ChargerState; on success it passes the success flow to FlowHelper.
 */
package app.charging4

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loading.LoadingEvent
import app.state5.getState

suspend fun loadPriceCoroutine(viewModel: CommandProcessor, productRequest: ProductRequest) {
    val eventEmitter = viewModel.eventEmitter
    eventEmitter.eventFlow.emit(LoadingEvent(null, true))
    val networkClient = viewModel.consentCollector.networkClient
    networkClient
        .api.submit(productRequest)

    val priceType = networkClient.source.awaitResult()
    // Loading is hidden before branching, so it clears for every result type.
    eventEmitter.hideLoading()
    when (priceType) {
        is ErrorResult -> {
            // Copies the current state so that the other fields are kept.
            val currentState = viewModel.getState() as ChargerState
            viewModel.setState(currentState.copy(error = priceType.toErrorState(viewModel.stringResource)))
        }

        is SuccessResult<*> -> {
            FlowHelper.invoke(viewModel.successFlow)
        }
    }
}
