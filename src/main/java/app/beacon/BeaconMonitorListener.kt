package app.beacon

import android.content.Intent
import app.screens2.toBeaconId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.Region
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse

/**
 * beaconscanner
 * BeaconMonitorListener.kt
 *
 * Implementation of the AltBeacon `MonitorNotifier` interface
 *
 */


/**
 * Reacts to region monitoring events and starts or stops ranging
 *
 * @param [scanner] the scanner whose regions are handled
 *
 */
class BeaconMonitorListener(val scanner: BeaconScanner): MonitorNotifier {
    /**
     * Start ranging known beacons
     */
    fun startRangingRegion(region: Region) {
        // The pending check keeps repeated INSIDE and enter events for one region from starting
        // ranging and scheduling removal twice.
        if (this.scanner.monitoredRegions.contains(region) && region !in this.scanner.pendingRegions) {
            BeaconLogger.dispatch(
                LogMessage(
                    "BeaconScanner", LogLevel.Info, { "Start ranging region $region" }, null,
                    correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                )
            )

            // add region and start ranging
            this.scanner.beaconManager().startRangingBeacons(region)
            // Added after ranging starts; stopRangingRegion only acts on regions in this set, so a
            // region that never started ranging is never stopped.
            this.scanner.pendingRegions += region

            // schedule removal of this region on the main thread
            scanner.launch(Dispatchers.Main) { scanner.removeRegionWhenBackground(this@BeaconMonitorListener, region) }
        }
    }

    /**
     * Stop ranging known beacons
     */
    fun stopRangingRegion(region: Region) {
        // Both didExitRegion and an OUTSIDE state can arrive for the same region; this check makes
        // the second call a no-op.
        if (region !in this.scanner.pendingRegions) {
            // we already removed this region
            return
        }

        // stop ranging and remove region from known regions
        this.scanner.beaconManager().stopRangingBeacons(region)
        // Removed before re-adding is scheduled, so the later start for this region passes the
        // pending check again.
        this.scanner.pendingRegions -= region

        // the region is still monitored, so report its state as unknown and add it again
        if (region in this.scanner.monitoredRegions) {
            BeaconLogger.dispatch(
                LogMessage(
                    "BeaconScanner", LogLevel.Info,
                    { "Region $region left but is still within monitored regions. This is normal behavior while scanning in the background!" },
                    null, correctedClassFromThisDoNotUse(this), Thread.currentThread().name
                )
            )

            // Listeners see Unknown instead of a lost beacon because the region is still monitored
            // and may come back.
            scanner.launch { scanner._regionEvents.emit(Unknown(region.toBeaconId())) }

            // add this region again on the main thread
            scanner.launch(Dispatchers.Main) { scanner.addRegionWhenBackground(this@BeaconMonitorListener, region) }
        }

    }

    /**
     * Handle events when a monitored region has changed
     *
     * @param [state] the new state of the region
     * @param [region] the associated region
     */
    override fun didDetermineStateForRegion(state: Int, region: Region) {
        BeaconLogger.dispatch(
            LogMessage(
                "BeaconScanner", LogLevel.Debug,
                { "didDetermineStateForRegion, state $state, region $region" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )

        // Any state other than INSIDE, including OUTSIDE, stops ranging.
        if (state == MonitorNotifier.INSIDE) {
            startRangingRegion(region)
        } else {
            stopRangingRegion(region)
        }
    }

    /**
     * Handle events when a device enters a monitored region
     */
    override fun didEnterRegion(region: Region) {
        BeaconLogger.dispatch(
            LogMessage(
                "BeaconScanner", LogLevel.Debug, { "didEnterRegion, region $region" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        // Entering and an INSIDE state both route here; the pending set keeps the pair from
        // starting ranging twice.
        startRangingRegion(region)
    }

    /**
     * Handle events when a device exits a monitored region
     */
    override fun didExitRegion(region: Region) {
        BeaconLogger.dispatch(
            LogMessage(
                "BeaconScanner", LogLevel.Debug, { "didExitRegion, region $region" }, null,
                correctedClassFromThisDoNotUse(this), Thread.currentThread().name
            )
        )
        // Exiting and an OUTSIDE state both route here; only the first removes the region.
        stopRangingRegion(region)
    }

    companion object {
        @JvmStatic
        fun sendBeaconBroadcast(iterateAdapter: BeaconMonitorListener, beaconId: Beacon, isLost: Boolean) {
            // Lost and found use separate actions, so receivers can filter on the action alone;
            // the beacon travels as a Parcelable extra.
            Intent(
                    if (isLost)
                        "technology.veltenor.cat.beaconscanner.action.BEACON_LOST"
                    else "technology.veltenor.cat.beaconscanner.action.BEACON_FOUND"
            ).apply {
                putExtra("EXTRA_BEACON", beaconId)
                // Only receivers holding the package-scoped BEACONS permission receive this
                // broadcast.
                iterateAdapter.scanner.context.sendBroadcast(
                        this, iterateAdapter.scanner.context.packageName + ".beaconscanner.permission.BEACONS"
                )
            }
        }

    }
}
