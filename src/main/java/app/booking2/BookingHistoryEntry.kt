package app.booking2

/**
 * One past booking as the booking history lists it: the card state the history screen shows
 * (see toUiModels).
 */
typealias BookingHistoryEntry = ServiceBookingCardState
