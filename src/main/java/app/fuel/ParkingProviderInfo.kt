package app.fuel

/**
 * Either part may be null when the provider asks for no space choice or message.
 */
data class ParkingProviderInfo constructor(
  val parkingSpaceSelection: ParkingSpaceSelection?,
  val areaSpecificMessage: AreaSpecificMessage?
)
