package app.booking2

/**
 * One active booking as the service dashboard lists it: the same card state toUiModels gives for
 * the booking history (see BookingHistoryEntry).
 */
typealias BookingBookingEntry = ServiceBookingCardState
