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
        remainingTime: Long?,
        power: Int?,
        state: String?,
        type: String?,
    ) : this(state, type, power, remainingTime)
}
