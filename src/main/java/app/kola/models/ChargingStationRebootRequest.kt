/*
 * Serializable request body that carries only the identifier of the station to reboot.
 */
package app.kola.models

import kotlinx.serialization.Serializable

@Serializable
data class ChargingStationRebootRequest(val stationId: String)
