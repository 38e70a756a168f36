/*
 * Holds whether a consent is granted, plus its title and body text.
 */
package app.consent

data class Consent(
    val isGranted: Boolean,
    val title: String,
    val body: String
)
