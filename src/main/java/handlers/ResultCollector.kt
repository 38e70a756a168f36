package handlers

import app.feature.report.TripStatisticsViewModel
import app.feature.report.VehicleEditState
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.toErrorState
import app.state5.getState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each result to [owner]; [kind] says what the owner is and which results these are.
 *
 * Kind 17 (TripStatisticsViewModel, SaveSelectedVehicleCoroutine): the license plate update of the selected
 * vehicle. While it is sent the screen shows it loading; a saved plate ends the loading and leaves the screen (the
 * view model's listener goes back); a failure ends the loading and shows the error.
 */
class ResultCollector(@JvmField val owner: Any, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            17 -> {
                val viewModel = owner as TripStatisticsViewModel
                val state: VehicleEditState = viewModel.getState()
                when (value) {
                    is Loading -> viewModel.setState(state.copy(isLoading = true, error = null))
                    is SuccessResult<*> -> {
                        viewModel.setState(state.copy(isLoading = false, error = null))
                        viewModel.listener.invoke()
                    }
                    is ErrorResult ->
                        viewModel.setState(state.copy(isLoading = false, error = value.toErrorState(viewModel.stringResource)))
                    else -> Unit
                }
            }
            else -> throw IllegalStateException("ResultCollector has no kind $kind")
        }
    }
}
