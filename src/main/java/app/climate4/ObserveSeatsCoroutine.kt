/*
 * Registers a seats observer callback on the scope, then picks a result flow and collects it into
 * a ProviderUiModelListener for the garage view model. With seats enabled, the flow comes from the
 * fuel or the general vehicle use case, chosen by energy type, and is wrapped in
 * ChargeStatementsFlow. With seats disabled, it is the vehicle-refresh flow.
 */
package app.climate4

import app.callbacks.SeatsObserverCallback
import app.energy.EnergyType
import app.flow.ChargeStatementsFlow
import app.flow3.DataResult
import app.listeners.ProviderUiModelListener
import app.payment.PaymentOptions
import app.requests.FuelVehicleRequest
import app.requests.VehicleRequest
import app.state5.getState
import app.ui9.ScopeCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

suspend fun ObserveSeatsCoroutine(
    isSeatsEnabled: Boolean,
    viewModel: GarageViewModel,
    scope: CoroutineScope,
) {
    ScopeCallbacks.register(scope, SeatsObserverCallback(isSeatsEnabled, viewModel))
    val seatUiState = if (isSeatsEnabled) {
        val vehicleId = viewModel.getState().vehicleId
        if (vehicleId == null) {
            // With no vehicle id, the flow is empty, so collect returns at once and the listener
            // receives nothing.
            flowOf<DataResult>()
        } else {
            val results = if (viewModel.getState().energyType == EnergyType.Fuel) {
                viewModel.fuelVehicleUseCase.observe(
                    FuelVehicleRequest(vehicleId, viewModel.getState().options)
                )
            } else {
                viewModel.vehicleUseCase.observe(
                    VehicleRequest(vehicleId, viewModel.getState().options)
                )
            }
            ChargeStatementsFlow(results)
        }
    } else {
        PaymentOptions.collectFlow(viewModel.vehicleRefresh)
    }
    seatUiState.collect(
        ProviderUiModelListener(
            viewModel,
            isSeatsEnabled
        )
    )
}
