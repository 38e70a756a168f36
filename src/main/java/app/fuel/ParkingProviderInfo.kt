package app.fuel

/**
 * Either part may be null when the provider asks for no space choice or message.
 */
data class ParkingProviderInfo constructor(
  val parkingSpaceSelection: ParkingSpaceSelection?,
  val areaSpecificMessage: AreaSpecificMessage?
)
{
    /** The space selection under the field name the Java parking collector reads. */
    @JvmField
    val spaceSelection: ParkingSpaceSelection? = parkingSpaceSelection
}
