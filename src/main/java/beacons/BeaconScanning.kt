package beacons

import app.beacon.Beacon
import app.beacon.BeaconScannerStateHolder
import app.beacon.PermissionRequiredException
import kotlinx.coroutines.flow.Flow

/**
 * Watches the beacons of the registered vehicles and tells how near each one is.
 */
interface BeaconScanning {
    /**
     * How near each monitored beacon is, as it changes.
     */
    val regionEvents: Flow<BeaconScannerStateHolder>

    fun hasActiveRegions(): Boolean

    fun monitoredBeacons(): List<Beacon>

    /**
     * Monitors exactly [beacons] from now on.
     */
    suspend fun updateRegions(beacons: List<Beacon>)

    /**
     * Starts monitoring; returns the missing permission when scanning is not allowed.
     */
    suspend fun startScan(): PermissionRequiredException?

    suspend fun stopScan()
}
