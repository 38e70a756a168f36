package app.booking2

/** The appointment screen's state is the booking screen state that ServiceDashboardScreens.BookingScreen draws. */
typealias AppointmentViewState = BookingScreenState
