/*
 * Stops the manager's beacon scanner when run and does nothing else.
 */
package technology.veltenor.cat.genx

private class CloseScannerAction(
    private val manager: VehicleManagerImpl.BeaconScannerManager,
) {
    suspend fun run() {
        manager.beaconScanner.stopScan()
    }
}
