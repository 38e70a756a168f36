package app.lookup

/**
 * What a service-booking lookup gives back: the id of the authorisation it linked, or null when
 * none was linked (ServiceBookingViewModel.handleUiEvent reports that case as an error).
 */
data class BookingLookupResult(val authId: String?)
