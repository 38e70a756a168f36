package app.collect

/**
 * The booking detail screen's way back (BookingViewModel2's first dependency, which Koin resolves
 * as the ListenerInvoker).
 */
typealias DealerInteractor = app.action3.ListenerInvoker
