/*
 * Wraps the list of supported charging-station configurations.
 */
package app.privorio.onboarding2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the configurations key is missing, decoding yields an empty list instead of failing.
 */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.wallboxes.models.onboarding.ChargingStationSupportedConfigurationResponse")
data class ChargingStationSupportedConfigurationResponse(
  val configurations: List<ChargingStationSupportedConfiguration> = emptyList()
)
