/*
 * An effect that asks for remote authorization and carries an optional evseId.
 */
package app.dalmeto.presentation

internal data class RemoteAuthorizationFlow(
    val evseId: String? = null,
) : Battery()
