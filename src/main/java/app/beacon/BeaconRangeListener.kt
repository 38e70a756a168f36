/*
 * Handles AltBeacon ranging callbacks for regions the scanner monitors. It picks the ranged beacon
 * whose identifiers match the region's id, then checks its distance and its signal against the
 * values cached in the scanner's maps. Only changed readings are stored and emitted, each emission
 * launched through the scanner, so identical repeated readings produce no events.
 */
package app.beacon

import app.screens2.toBeaconId
import kotlinx.coroutines.launch
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse

/*
 * beaconscanner
 * BeaconRangeListener.kt
 *
 * Implementation of the Altbeacon `RangeNotifier` interface
 *
 */


class BeaconRangeListener(val scanner: BeaconScanner) : RangeNotifier {
    override fun didRangeBeaconsInRegion(beacons: Collection<Beacon>, region: Region?) {
        // Empty batches and regions outside the monitored set are dropped here.
        if (scanner.monitoredRegions.contains(region) && beacons.isNotEmpty()) {
            // only handle beacons that are in our region
            val beaconId = region!!.toBeaconId()
            // Major and minor are masked with 0xFFFF, so a negative value such as -1 compares as
            // 65535. If no beacon matches, the method returns without touching either map.
            val beacon = beacons.firstOrNull { beacon ->
                beacon.id1 == Identifier.fromUuid(beaconId.proximityUUID) &&
                        beacon.id2 == Identifier.fromInt(beaconId.major.toInt() and 0xFFFF) &&
                        beacon.id3 == Identifier.fromInt(beaconId.minor.toInt() and 0xFFFF)
            } ?: return

            // ignore infinite or NaN distances
            val distance = beacon.distance.takeIf { !it.isNaN() && !it.isInfinite() }

            // A NaN or infinite distance skips only this block; the signal check below still runs.
            distance?.let { mDistance ->
                // update the beacon distances in our map
                val previousDistance = scanner.rssiByBeacon[beaconId]
                // Exact double comparison, so any change at all counts as an update.
                if(previousDistance == null || mDistance != previousDistance) {
                    BeaconLogger.dispatch(
                        LogMessage(
                            "BeaconScanner", LogLevel.Debug,
                            { "Distance updated for beacon $beacon: $mDistance meters" }, null,
                            correctedClassFromThisDoNotUse(scanner), Thread.currentThread().name
                        )
                    )
                    // The cache is written before the emit is launched, so a repeat of the same
                    // distance in the next callback is already filtered.
                    scanner.rssiByBeacon[beaconId] = mDistance
                    scanner.launch {
                        scanner.emitDistanceUpdate(mDistance, beaconId)
                    }
                }
            }

            val previousSignal = scanner.txPowerByBeacon[beaconId]
            val signal = BeaconSignal(beaconId, beacon.rssi, beacon.txPower)
            // A first reading always differs from the null cache entry and is emitted.
            if(signal != previousSignal) {
                BeaconLogger.dispatch(
                    LogMessage(
                        "BeaconScanner", LogLevel.Debug,
                        { "TxPower updated for beacon $beacon: $signal" }, null,
                        correctedClassFromThisDoNotUse(scanner), Thread.currentThread().name
                    )
                )
                scanner.txPowerByBeacon[beaconId] = signal
                scanner.launch {
                    scanner.emitSignalUpdate(signal)
                }
            }
        }
    }
}
