/*
 * Serializable request body that names the station on which to start a session.
 */
package app.kola.models

import kotlinx.serialization.Serializable

@Serializable
data class StartChargingSessionRequest(val stationId: String)
