/*
 * Runs ParkingStateFlow on each value of the dealer use case's flow; collect only drives the flow
 * until it completes.
 */
package app.flow.map

import app.parking.ParkingStateFlow
import app.usecase.observeFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class UpdateCollector(private val viewModel: VentilationViewModel) {
    suspend fun collectFlow() {
        observeFlow(viewModel.dealerUseCase).onEach(ParkingStateFlow(viewModel)).collect()
    }
}
