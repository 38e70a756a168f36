package consent

/**
 * Holds the consent state together with the link shown to the user.
 */
data class EprivacyConsent(val isConsented: Boolean, val link: String)
