/*
 * Turns UI events from two flows into PaymentViewModel state changes, and the index given at
 * construction says which flow it serves. Index 0 collects the account lookup started by
 * PaymentObserver, and its success hands the ParkingAccount to submitPayment. Any other index
 * collects the start-session request made inside submitPayment, and its success passes the created
 * session to checkLicensePlate. In both cases Loading sets loading to true and an error clears
 * loading and sets an error state. The two collectors therefore chain in a fixed order: account
 * lookup, then session start, then storing the session id.
 */
package app.fuelstation

import app.R

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.fuel.ParkingAccount
import fueling2.CreatedFuelingSession
import app.ui10.toErrorState
import kotlinx.coroutines.flow.FlowCollector

class PaymentEventCollector(
    val viewModel: PaymentViewModel,
    val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast fails with an exception when the flow emits null or anything that is not a
        // UiEvent.
        val event = value as UiEvent<*>
        when (index) {
            0 -> {
                // An event that matches none of the three branches changes nothing.
                when (event) {
                    is ErrorResult -> {
                        val state = viewModel.state
                        val copy = state.copy(
                            loading = false,
                            error = event.toErrorState(viewModel.stringResources)
                        )
                        viewModel.setState(copy)
                    }

                    Loading -> {
                        val state = viewModel.state
                        val copy = state.copy(loading = true)
                        viewModel.setState(copy)
                    }

                    is SuccessResult<*> -> {
                        // submitPayment runs inside emit, so the account flow stays suspended
                        // until the whole payment request flow has finished collecting.
                        PaymentViewModel.submitPayment(viewModel, (event.value as ParkingAccount))
                    }
                }
            }

            else -> {
                when (event) {
                    is ErrorResult -> {
                        val state = viewModel.state

                        // The error codes are checked in order. For example, a ServerException
                        // with code NO_DEFAULT_VEHICLE fails the first test and matches the
                        // second, so it gets the change-plate title and message. A cause that is
                        // not a ServerException falls through to the generic toErrorState mapping.
                        val newState = when {
                            PaymentViewModel.isErrorOfTypes(event, listOf("PROCESSING_ERROR", "UNKNOWN")) -> {
                                state.copy(
                                    loading = false, error = viewModel.createErrorState(
                                        titleResourceId = R.string.MOTORENTO_PAY_ERROR_TITLE,
                                        messageResourceId = R.string.MOTORENTO_PAY_ERROR_MESSAGE
                                    )
                                )
                            }

                            PaymentViewModel.isErrorOfTypes(
                                event,
                                listOf(
                                    "VENDOR_ERROR",
                                    "NO_DEFAULT_VEHICLE"
                                )
                            ) -> {
                                state.copy(
                                    loading = false,
                                    error = viewModel.createErrorState(
                                        titleResourceId = R.string.MOTORENTO_CHANGE_PLATE_ERROR_TITLE,
                                        messageResourceId = R.string.MOTORENTO_CHANGE_PLATE_ERROR_MESSAGE
                                    )
                                )
                            }

                            else -> {
                                state.copy(
                                    loading = false,
                                    error = event.toErrorState(viewModel.stringResources)
                                )
                            }
                        }
                        viewModel.setState(newState)
                    }

                    Loading -> {
                        val state = viewModel.state
                        val copy = state.copy(loading = true)
                        viewModel.setState(copy)
                    }

                    is SuccessResult<*> -> {
                        // The cast throws if the success payload is not a CreatedFuelingSession.
                        PaymentViewModel.checkLicensePlate(viewModel, event.value as CreatedFuelingSession)
                    }
                }
            }
        }
    }
}
