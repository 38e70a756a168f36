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
  @JvmField
  val providerInfo: ParkingProviderInfo?,
  val isParkingZone: Boolean,
  val selectedParkingSpaceOption: String? = null,
  val areaSpecificMessageAccepted: Boolean = false
)
{
    companion object {
        /**
         * Java's form of copy over the last two properties (the call names only those): a set bit of mask
         * keeps that property's current value (Kotlin's copy default; bits 7 and 8 are these two).
         */
        @JvmStatic
        fun copy(state: ParkingPlace, selectedParkingSpaceOption: String?, areaSpecificMessageAccepted: Boolean, mask: Int): ParkingPlace = state.copy(
            selectedParkingSpaceOption = if ((mask and 128) != 0) state.selectedParkingSpaceOption else selectedParkingSpaceOption,
            areaSpecificMessageAccepted = if ((mask and 256) != 0) state.areaSpecificMessageAccepted else areaSpecificMessageAccepted,
        )
    }
}
