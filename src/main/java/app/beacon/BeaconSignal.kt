package app.beacon

/**
 * The latest signal strength of a ranged beacon and the transmit power it advertises.
 */
data class BeaconSignal(
    val beacon: Beacon,
    val rssi: Int,
    val txPower: Int
)
