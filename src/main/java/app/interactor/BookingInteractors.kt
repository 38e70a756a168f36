package app.interactor

// The booking detail screen's dependencies (BookingViewModel2) under the names it takes them by;
// Koin resolves them as these classes (di4 DefinitionFactory, definition 5).

/** Opens the screen that confirms a successful booking. */
typealias VehicleInteractor = app.booking.SuccessBookingNavigation

/** Books the service appointment for the signed-in account. */
typealias ServiceBookingInteractor = app.booking.ServiceBookingFlow

/** The service operations (booking extras) the car's type offers. */
typealias SessionInteractor = app.booking.VehicleTypeProvider
