/*
 * Keeps a set of beacon regions watched through the AltBeacon BeaconManager singleton and turns
 * distances and signal readings into events on two shared flows. updateRegions, startScan and
 * stopScan each run under one mutex and switch to the main dispatcher for every manager call.
 * startScan registers the monitor and range listeners, which are handed this scanner, and stopScan
 * removes them. monitoredRegions is kept while not scanning, so regions set before startScan are
 * monitored once it runs; stopScan clears the ranged set and both signal maps.
 */
package app.beacon

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.screens2.toBeaconId
import beacons.BeaconScanning
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import technology.veltenor.cat.genx.bluetooth.Bluetooth
import technology.veltenor.cat.lcclog.logDebug
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/*
 * beaconscanner
 * BeaconScanner.kt
 *
 * Watches the iBeacons of the registered vehicles with AltBeacon: each beacon is a monitored
 * region, ranged while the phone is inside it, and its distance is reported as a proximity event.
 *
 */


class BeaconScanner(
    val context: Context,
    job: Job,
    dispatcher: CoroutineDispatcher,
) : BeaconScanning, CoroutineScope {

    /**
     * Coroutines launched in this scope run on the given dispatcher and are cancelled along with
     * the given job.
     */
    override val coroutineContext: CoroutineContext = job + dispatcher

    /**
     * Regions of the beacons to watch; replaced as a whole by updateRegions.
     */
    @Volatile
    var monitoredRegions: Set<Region> = emptySet()

    /**
     * Regions that are being ranged because the phone is inside them.
     */
    @Volatile
    var pendingRegions: Set<Region> = emptySet()

    /**
     * With no replay and 16 extra slots, emit suspends only once 16 events wait on a slow
     * collector; a collector that subscribes late misses earlier events.
     */
    internal val _regionEvents = MutableSharedFlow<BeaconScannerStateHolder>(extraBufferCapacity = 16)
    override val regionEvents: Flow<BeaconScannerStateHolder> = _regionEvents.asSharedFlow()

    private val _beaconSignals = MutableSharedFlow<BeaconSignal>(extraBufferCapacity = 16)

    /**
     * Signal strength and transmit power of the ranged beacons, as they change.
     */
    val beaconSignals: Flow<BeaconSignal> = _beaconSignals.asSharedFlow()

    /**
     * Keyed by beacon id; an entry goes when its region is removed by updateRegions, and all
     * entries go in stopScan.
     */
    val rssiByBeacon: MutableMap<Beacon, Double> = ConcurrentHashMap()
    val txPowerByBeacon: MutableMap<Beacon, BeaconSignal> = ConcurrentHashMap()

    private val mutex = Mutex()
    private val monitorListener = BeaconMonitorListener(this)
    private val rangeListener = BeaconRangeListener(this)
    /**
     * Changed only under the mutex, after the manager calls have finished.
     */
    private var isScanning = false

    fun beaconManager(): BeaconManager = BeaconManager.getInstanceForApplication(context)

    override fun hasActiveRegions(): Boolean = isScanning && monitoredRegions.isNotEmpty()

    override fun monitoredBeacons(): List<Beacon> = monitoredRegions.map { it.toBeaconId() }

    /**
     * Works on set differences: with {A, B} monitored and a new list giving {B, C}, A is removed
     * and C added while B is left as it is. Duplicate beacons in the list collapse into one
     * region.
     */
    override suspend fun updateRegions(beacons: List<Beacon>) = mutex.withLock {
        val regions = beacons.map { it.toRegion() }.toSet()
        val removed = monitoredRegions - regions
        val added = regions - monitoredRegions
        monitoredRegions = regions
        // When not scanning, only the stored set changes; startScan later starts monitoring
        // whatever it holds.
        if (isScanning) {
            withContext(Dispatchers.Main) {
                removed.forEach {
                    beaconManager().stopMonitoring(it)
                    beaconManager().stopRangingBeacons(it)
                }
                added.forEach { beaconManager().startMonitoring(it) }
            }
        }
        // Pending regions and signal entries of removed regions are dropped whether or not
        // scanning is on.
        pendingRegions = pendingRegions - removed
        removed.forEach {
            rssiByBeacon.remove(it.toBeaconId())
            txPowerByBeacon.remove(it.toBeaconId())
        }
    }

    /**
     * Returns the first missing permission without touching the manager, checking Bluetooth scan
     * before fine location, or null once scanning is on.
     */
    override suspend fun startScan(): PermissionRequiredException? = mutex.withLock {
        if (!Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context)) {
            return@withLock BluetoothScanPermissionRequiredButMissing.BLUETOOTH_SCAN_MISSING
        }
        if (!Bluetooth.isFineLocationPermissionRequiredAndGranted(context)) {
            return@withLock LocationPermissionRequiredButMissing.LOCATION_PERMISSION_MISSING
        }
        withContext(Dispatchers.Main) {
            val manager = beaconManager()
            // The parser is added only when no parser with this layout exists, so repeated
            // startScan calls do not stack duplicates.
            if (manager.beaconParsers.none { it.layout == IBEACON_LAYOUT }) {
                manager.beaconParsers.add(BeaconParser().setBeaconLayout(IBEACON_LAYOUT))
            }
            manager.addMonitorNotifier(monitorListener)
            manager.addRangeNotifier(rangeListener)
            // Only monitoring starts here; ranging is not started for any region.
            monitoredRegions.forEach { manager.startMonitoring(it) }
        }
        isScanning = true
        null
    }

    /**
     * Stops monitoring and ranging for every stored region, but the stored set itself is kept for
     * the next startScan.
     */
    override suspend fun stopScan() = mutex.withLock {
        withContext(Dispatchers.Main) {
            val manager = beaconManager()
            monitoredRegions.forEach {
                manager.stopMonitoring(it)
                manager.stopRangingBeacons(it)
            }
            manager.removeMonitorNotifier(monitorListener)
            manager.removeRangeNotifier(rangeListener)
        }
        isScanning = false
        pendingRegions = emptySet()
        rssiByBeacon.clear()
        txPowerByBeacon.clear()
    }

    /**
     * Reports the proximity that the new [distance] in metres gives for [beacon].
     */
    suspend fun emitDistanceUpdate(distance: Double, beacon: Beacon) {
        // Thresholds are exclusive: 0.3 m gives Immediate, 0.5 m and 2.9 m give Near, and 3.0 m or
        // more gives Far.
        val event = when {
            distance < IMMEDIATE_DISTANCE_METERS -> Immediate(beacon)
            distance < NEAR_DISTANCE_METERS -> Near(beacon)
            else -> Far(beacon)
        }
        _regionEvents.emit(event)
    }

    suspend fun emitSignalUpdate(signal: BeaconSignal) {
        _beaconSignals.emit(signal)
    }

    /**
     * Called when ranging of [region] stops while it is still monitored: outside the foreground the
     * app's receivers are told that its beacon is lost.
     */
    fun addRegionWhenBackground(listener: BeaconMonitorListener, region: Region) {
        // Nothing is sent while the process is in the RESUMED state; only other states trigger the
        // broadcast.
        if (ProcessLifecycleOwner.get().lifecycle.currentState != Lifecycle.State.RESUMED) {
            logDebug("BeaconScanner") { "Beacon of region $region lost while in background" }
            BeaconMonitorListener.sendBeaconBroadcast(listener, region.toBeaconId(), true)
        }
    }

    /**
     * Called when ranging of [region] starts: outside the foreground the app's receivers are told
     * that its beacon is found.
     */
    fun removeRegionWhenBackground(listener: BeaconMonitorListener, region: Region) {
        if (ProcessLifecycleOwner.get().lifecycle.currentState != Lifecycle.State.RESUMED) {
            logDebug("BeaconScanner") { "Beacon of region $region found while in background" }
            BeaconMonitorListener.sendBeaconBroadcast(listener, region.toBeaconId(), false)
        }
    }

    /**
     * The region's unique id joins the three parts, so a beacon with major 1 and minor 2 gets
     * "<uuid>-1-2"; equal beacons give equal regions, which lets updateRegions compare sets.
     */
    private fun Beacon.toRegion(): Region = Region(
        "$proximityUUID-$major-$minor",
        Identifier.fromUuid(proximityUUID),
        Identifier.fromInt(major.toInt()),
        Identifier.fromInt(minor.toInt()),
    )

    companion object {
        private const val IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"
        private const val IMMEDIATE_DISTANCE_METERS = 0.5
        private const val NEAR_DISTANCE_METERS = 3.0
    }
}
