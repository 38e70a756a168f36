package app.biometric

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import flow2.NetworkMonitor
import app.spin.SpinScreenModel
import app.spin2.SpinNoResult
import app.spin2.SpinRequestType
import app.ui10.ClimateScreens

class SpinSubmitCoroutine internal constructor(
    private val viewModel: SpinPinsFormViewModel,
    private val spinCode: String,
) {
    suspend operator fun invoke() {
        viewModel.updateState { copy(loading = true) }
        (viewModel.formatter.owner as SpinScreenModel).subtitle = spinCode

        // A reset request commits nothing. Loading is cleared and success is reported straight
        // away, so commitSpin below runs only for other request types.
        if (FlowHelper.readValue(viewModel.repository) == SpinRequestType.ResetSpin) {
            viewModel.updateState { copy(loading = false) }
            viewModel.resources.emit(SuccessResult(Unit))
            return
        }

        when (val result = viewModel.timer.handle(Unit)) {
            is SuccessResult<*> -> {
                // Biometric data is reset before the state is marked finished and navigation
                // starts.
                viewModel.dispatcher.resetBiometric()
                viewModel.updateState { copy(loading = false, finished = true) }
                val navController = (viewModel.navigator.holder as NetworkMonitor).outputEvents
                // The results are cleared before the request is emitted, so the wait below can
                // only see an answer to this request.
                navController.resetReplayCache()
                val monitor = viewModel.navigator.holder as NetworkMonitor
                monitor.outputFlow.emit(Unit)
                val navResult = FlowUtils.awaitValue(navController)
                // Success is emitted only when navigation answers SpinNoResult. Any other answer
                // leaves the state finished without emitting a result.
                if (navResult == SpinNoResult) {
                    viewModel.resources.emit(SuccessResult(Unit))
                }
            }

            is ErrorResult -> viewModel.updateState {
                copy(
                    error = ClimateScreens.toErrorState(result, viewModel.strings),
                    loading = false
                )
            }
        }
    }
}
