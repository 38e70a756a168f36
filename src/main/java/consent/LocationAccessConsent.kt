/*
 * Location consent flag with its terms and privacy links, compared by value.
 */
package consent

data class LocationAccessConsent(val isConsented: Boolean,
                                 val termsAndConditionsUrl: String,
                                 val dataPrivacyLink: String)
