/*
 * Invoking it starts a repository session for the given EVSE id, with no session id.
 */
package app.remotestart

import app.veltelio.ChargingStatusRepository

class FetchScreenInfoContinuation(private val repository: ChargingStatusRepository) {
    suspend operator fun invoke(evseId: String) =
        repository.startSession(chargingSessionId = null, evseId = evseId)
}
