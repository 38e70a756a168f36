/*
 * Pairs an AuthenticationType with a text label.
 */
package app.dalmeto.presentation

data class AuthenticationOption(
    val type: AuthenticationType,
    val label: String,
)
