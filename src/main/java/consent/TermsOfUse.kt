/*
 * Terms-and-conditions URL and data-privacy link, compared by value.
 */
package consent

data class TermsOfUse(
    val termsAndConditionsUrl: String,
    val dataPrivacyLink: String)
