/*
 * Serializable request holding a single autoUpdate flag, encoded under the serial name set on its
 * class.
 */
package app.kola.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("veltenor.charging.multicharge.kitten.wallboxes.models.ChargingStationAutomaticUpdateRequest") data class ChargingStationAutomaticUpdateRequest(val autoUpdate: Boolean)
