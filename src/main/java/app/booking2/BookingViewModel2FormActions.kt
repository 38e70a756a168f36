package app.booking2

import androidx.lifecycle.viewModelScope
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

/** The pickup date and time picked in the booking form. */
internal fun BookingViewModel2.onPickupDateTimeSet(dateTime: OffsetDateTime) {
    updateState(state.copy(pickupDateTime = dateTime))
}

/** The alternative pickup date and time picked in the booking form. */
internal fun BookingViewModel2.onAltPickupDateTimeSet(dateTime: OffsetDateTime) {
    updateState(state.copy(altPickupDateTime = dateTime))
}

/** The free-text information typed for the workshop. */
internal fun BookingViewModel2.onAdditionalInformation(info: String) {
    updateState(state.copy(additionalInfo = info))
}

/** Whether a courtesy car is wanted (the form's two exclusive buttons). */
internal fun BookingViewModel2.onCourtesyCar(wanted: Boolean) {
    updateState(state.copy(courtesyCar = wanted))
}

/**
 * A service operation of the list was tapped: it takes the opposite of the selection it was shown
 * with, the others stay.
 */
internal fun BookingViewModel2.onSelectServiceOperation(item: ServiceOperationItem) {
    updateState(
        state.copy(
            serviceOperations = state.serviceOperations.map {
                if (it.serviceOperation == item.serviceOperation) it.copy(isSelected = !item.isSelected) else it
            },
        ),
    )
}

/** The book button: the form is checked and sent (onSubmitPickupDetails). */
internal fun BookingViewModel2.onServiceBook() {
    viewModelScope.launch { onSubmitPickupDetails() }
}
