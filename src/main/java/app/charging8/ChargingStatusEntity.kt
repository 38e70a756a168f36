package app.charging8

/**
 * State and type are enum names, and power is whole kilowatts.
 */
data class ChargingStatusEntity(
    val chargingState: String?,
    val chargingType: String?,
    val chargePower: Int?,
    val remainingTimeToComplete: Long?
)
