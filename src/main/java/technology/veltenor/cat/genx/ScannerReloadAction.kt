/*
 * Passes the beacons of all vehicles currently held to the scanner as its regions, without
 * starting or stopping a scan.
 */
package technology.veltenor.cat.genx

private class ScannerReloadAction(
    private val manager: VehicleManagerImpl.BeaconScannerManager,
    private val impl: VehicleManagerImpl,
) {
    suspend fun run() {
        val beacons = impl.vehicles.values.map { it.beacon }.toList()
        manager.beaconScanner.updateRegions(beacons)
    }
}
