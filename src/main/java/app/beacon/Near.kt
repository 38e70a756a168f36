package app.beacon

/*
 * beaconscanner
 * Near.kt
 *
 * Describes the `BeaconScanner`s state machine's Near event
 *
 */


data class Near(
    override val beacon: Beacon
) : BeaconScannerStateHolder()
