package app.booking2

internal suspend fun BookingViewModel2.collectBookings() {
    // Kind 0 makes only successful service data update mileage and closed days.
    analytics.observeServiceData().collect(BookingFlowCollector2(this, 0))
}
