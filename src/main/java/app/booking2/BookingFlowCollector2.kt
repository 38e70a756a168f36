/*
 * Updates BookingViewModel2's state from incoming UI events, with kind choosing the handling. Kind
 * 0 takes a success result's ServiceData into mileage and closed days and ignores other events;
 * any other kind tracks loading and errors and, on success, subscribes the vehicle repository.
 * Each update reads the current state with getState and writes a changed copy with setState.
 */
package app.booking2

import app.booking.model.ServiceData
import app.ui10.toErrorState
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.flowutil.subscribe
import kotlinx.coroutines.flow.FlowCollector
import java.time.DayOfWeek

internal class BookingFlowCollector2(
        private val viewModel: BookingViewModel2,
        val kind: Int
) : FlowCollector<UiEvent<*>> {

    override suspend fun emit(value: UiEvent<*>) {
        when (kind) {
            0 -> {
                when (value) {
                    is SuccessResult<*> -> {
                        val state = viewModel.getState()
                        val data = value.value as ServiceData
                        // A missing partner or missing opening hours leaves closedDays empty.
                        viewModel.setState(state.copy(vehicleMileage = data.maintenanceReport?.mileage,
                                closedDays = data.servicePartner?.openingHours?.fold(ArrayList<DayOfWeek>()) { acc, openingHour ->
                                    if (openingHour.hours.isEmpty()) {
                                        // An entry with no hours adds each day from dayFrom to
                                        // dayTo inclusive, so SATURDAY to SUNDAY adds both;
                                        // overlapping entries can add a day twice.
                                        acc.addAll(DayOfWeek.entries.filter {
                                            it >= openingHour.dayFrom && it <= openingHour.dayTo
                                        })
                                    }
                                    acc
                                }?.toList() ?: emptyList()))
                    }
                    else -> {}
                }
            }

            else -> {
                when (value) {
                    is SuccessResult<*> -> {
                        viewModel.setState(viewModel.getState().copy(isLoading = false))
                        viewModel.vehicleRepository.subscribe()
                    }
                    Loading -> viewModel.setState(viewModel.getState().copy(isLoading = true))
                    is ErrorResult ->
                        viewModel.setState(viewModel.getState().copy(
                                error = value.toErrorState(viewModel.stringResource),
                                isLoading = false))
                }
            }
        }
    }
}
