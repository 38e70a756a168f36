package app.beacon


import org.altbeacon.beacon.BleNotAvailableException

/*
 * beaconscanner
 * NotAvailable.kt
 *
 * Describes the `BeaconScanner`s state machine's NotAvailable
 *
 */


data class NotAvailable(
    val reason: BleNotAvailableException
)
