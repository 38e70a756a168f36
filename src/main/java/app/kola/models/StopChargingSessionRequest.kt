/*
 * Serializable request body that names the session to stop by its session id, not by station.
 */
package app.kola.models

import kotlinx.serialization.Serializable

@Serializable
data class StopChargingSessionRequest(val sessionId: String)
