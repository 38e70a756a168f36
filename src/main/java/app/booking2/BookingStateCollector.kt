package app.booking2

/**
 * The booking view model's collector by kind, as the booking flow and booking loader collectors
 * name it (kind 5: the market's encoded-URL result, kind 6: a booking update's result).
 */
internal typealias BookingStateCollector = EventCollector
