package app.booking2

import app.booking.ServiceBookingFlow
import app.booking.model.ServiceBooking
import app.flow3.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/** The service operations the car offers, as unselected items of the state (LoadItemsEffect). */
@Suppress("UNCHECKED_CAST")
internal suspend fun BookingViewModel2.getBookingItems() {
    coroutineScope { (LoadItemsEffect(this@getBookingItems, null) as suspend (CoroutineScope) -> Unit).invoke(this) }
}

/** Follows the car's service data (mileage and closed days) into the state while the screen lives. */
internal suspend fun BookingViewModel2.observeBookingActions() = collectBookings()

/** Runs [action] in the view model's scope (its runAction). */
internal fun BookingViewModel2.launchAction(action: suspend CoroutineScope.() -> Unit) = runAction(action)

/** Books [booking] for the signed-in account: the request's loading and result. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ServiceBookingFlow.bookAppointment(booking: ServiceBooking): Flow<UiEvent<*>> =
    handle(booking) as Flow<UiEvent<*>>

/** The current state, read as the screen's state type [S]. */
@Suppress("UNCHECKED_CAST")
internal fun <S> BookingViewModel2.getState(): S = currentState() as S
