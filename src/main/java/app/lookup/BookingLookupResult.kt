package app.lookup

import app.user.ContactSuggestion

/**
 * What the service booking view model's user observation gives back (ServiceBookingViewModel's
 * dateFormatter, the ObserveValidityAction flow of the signed-in user's profile): the user whose
 * id links the booking requests (ServiceBookingViewModel.handleUiEvent stores it as linkedAuthId).
 */
typealias BookingLookupResult = ContactSuggestion

/** The id of the user the booking requests are linked to. */
val ContactSuggestion.authId: String? get() = userId
