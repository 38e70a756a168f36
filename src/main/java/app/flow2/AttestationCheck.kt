/*
 * Fetches the provider's attestation token, directly or as a handler; any exception is reported
 * and the fixed string "attestation-failed" is returned instead.
 */
package app.flow2

import app.action3.SuspendHandler
import app.ui9.StateUpdater

class AttestationCheck(
    private val provider: AttestationProvider
) : SuspendHandler<Unit, String> {

    override suspend fun handle(data: Unit): String = checkAttestation()

    suspend fun checkAttestation(): String {
        return try {
            provider.fetchToken()
        } catch (e: Exception) {
            StateUpdater.reportFailure(this, e)
            "attestation-failed"
        }
    }
}
