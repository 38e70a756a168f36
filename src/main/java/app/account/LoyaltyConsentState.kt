/*
 * Consent title and text; both have defaults, so it can be built without arguments.
 */
package app.account

data class LoyaltyConsentState(
    val title: String = "",
    val text: String = ""
)
