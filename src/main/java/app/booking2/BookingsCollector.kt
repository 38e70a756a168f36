/*
 * Feeds the observed service data into BookingViewModel2 through a kind-0 BookingFlowCollector2,
 * suspending while collecting.
 */
package app.booking2

import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow

internal suspend fun BookingViewModel2.collectBookings() {
    @Suppress("UNCHECKED_CAST")
    (serviceRefreshFlow.observeServiceData() as Flow<UiEvent<*>>).collect(BookingFlowCollector2(this, 0))
}
