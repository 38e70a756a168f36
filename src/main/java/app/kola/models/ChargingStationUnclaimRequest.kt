/*
 * Serializable request body that carries only the identifier of the station to unclaim.
 */
package app.kola.models

import kotlinx.serialization.Serializable

@Serializable
data class ChargingStationUnclaimRequest(val stationId: String)
