package app.theme

import app.trip.stats.StatusType

fun StatusType.getPowerSourceName(): String = when (this) {
    StatusType.Fuel -> "FUEL"
    StatusType.Electricity -> "ELECTRIC"
    StatusType.Cng -> "GAS"
}

/**
 * The power source name that the fuel price API takes for this status type.
 */
val StatusType.powerSourceName: String
    @JvmName("powerSourceName") get() = getPowerSourceName()
