/*
 * Builds a ServiceBooking from the selected operations in the current pickup state and submits it.
 * When the pickup isn't ready, it stores an error state with loading cleared instead.
 */
package app.booking2

import app.booking.model.ServiceBooking
import app.flow3.ErrorResult
import app.ui10.toErrorState

internal suspend fun BookingViewModel2.onSubmitPickupDetails() {
    val state = getState<PickupDetailsState>()

    // takeIf turns the selected list into null whenever isPickupRequired is false, which routes
    // control to the error branch below.
    val booking = state.serviceOperations
        .filter { it.isSelected }
        .map { it.serviceOperation }
        .takeIf { _ -> state.isPickupRequired }
        ?.let { operations ->
            ServiceBooking(
                mileage = state.vehicleMileage,
                operations = operations,
                pickupDateTime = state.pickupDateTime,
                altPickupDateTime = state.altPickupDateTime,
                info = state.additionalInfo,
                hasCourtesyCar = state.courtesyCar,
            )
        }

    booking?.let { submitBooking(booking) } ?: run {
        val cause = IllegalStateException("Mandatory fields are not filled")
        val error = ErrorResult(cause = cause).toErrorState(stringResource)
        setState(getState<PickupDetailsState>().copy(error = error, isLoading = false))
    }
}
