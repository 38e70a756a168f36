/*
 * Holds whether consent was given, plus optional links to terms and privacy.
 */
package agent2

data class MandatoryConsent(
    val consented: Boolean,
    val termsAndConditionsLink: String?,
    val dataPrivacyLink: String?
)
