/*
 * Describes one supported charging-station setup for onboarding: its display text, image id, QR
 * and pairing flags, and the list of input fields.
 */
package app.privorio.onboarding2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.wallboxes.models.onboarding.ChargingStationSupportedConfiguration")
data class ChargingStationSupportedConfiguration(
  val displayName: String,
  val description: String,
  val qrCodeSupported: Boolean,
  val imageId: String,
  val hasPairingOptions: Boolean,
  val configurationFields: List<ChargingStationSupportedConfigurationField>
)
