/*
 * Holds the three texts the S-PIN suggest dialog shows.
 */
package app.biometric

internal data class SpinSuggestDialogState(
    val title: String,
    val description: String,
    val skipButtonText: String
)
