package app.beacon

/**
 * An event of the beacon scanner's state machine; each names the beacon it is about.
 */
sealed class BeaconScannerStateHolder {
    abstract val beacon: Beacon
}
