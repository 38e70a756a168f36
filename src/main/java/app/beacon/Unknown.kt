package app.beacon

/*
 * beaconscanner
 * Unknown.kt
 *
 * Describes the `BeaconScanner`s state machine's Unknown event
 *
 */


data class Unknown(
    override val beacon: Beacon
) : BeaconScannerStateHolder()
