package app.beacon

/*
 * beaconscanner
 * Immediate.kt
 *
 * Describes the `BeaconScanner`s state machine's Immediate event
 *
 */


data class Immediate(
    override val beacon: Beacon
) : BeaconScannerStateHolder()
