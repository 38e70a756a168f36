package app.screens2

import app.beacon.Beacon
import org.altbeacon.beacon.Region

/**
 * The beacon that a monitored region stands for: its UUID, major and minor.
 */
fun Region.toBeaconId(): Beacon = Beacon(id1.toUuid(), id2.toInt().toUShort(), id3.toInt().toUShort())
