package app.fuel

import java.net.URL

/**
 * Equality and copy() compare all fields, so a selected option or acceptance makes a different
 * place value.
 */
data class ParkingPlace constructor(
  val id: String,
  val name: String,
  val formattedAddress: String,
  val providerName: String,
  val termsUrl: URL,
  val providerInfo: ParkingProviderInfo?,
  val isParkingZone: Boolean,
  val selectedParkingSpaceOption: String? = null,
  val areaSpecificMessageAccepted: Boolean = false
)
