package app.beacon

/*
 * beaconscanner
 * Far.kt
 *
 * Describes the `BeaconScanner`s state machine's Far event
 *
 */


data class Far(
    override val beacon: Beacon
) : BeaconScannerStateHolder()
