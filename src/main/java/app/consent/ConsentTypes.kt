package app.consent

/**
 * The app-rating events that RatingEligibilityCheck logs once each (ValueSupplier 25 to 27);
 * each logs as its own name.
 */
data object BasicConsentType

data object ExtendedConsentType

data object FullConsentType
