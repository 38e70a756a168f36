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
{
    /** The order the Room loader passes the columns in: remaining time first, state and type last. */
    constructor(
        remainingTimeToComplete: Long?,
        chargePower: Int?,
        chargingState: String?,
        chargingType: String?,
    ) : this(chargingState, chargingType, chargePower, remainingTimeToComplete)
}
