/*
 * Rebuilds and inspects Pairing values, maps a VehicleItem onto a route Waypoint, and checks
 * whether an okio Buffer starts like text. withCreds is the single place that builds a new
 * Pairing, and copy reuses it with the current vin, credentials and antennaInfo as defaults.
 * isOfAntenna reads which credential field is set. looksLikeText1 only reads a copy of the buffer.
 */
package app.screens2

import app.beacon.BeaconId
import car.pairing.OfflinePairing
import car.pairing.OnlinePairing
import car.pairing.Pairing
import app.route2.Device
import route.DeviceType
import app.route2.PinLocation
import route.PinLocationType
import app.route2.Place
import route.PlaceType
import route.Start
import app.route2.Vehicle2
import app.route2.VehicleItem
import route.VehicleType
import route.Waypoint
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.crypto.RemoteCredentials

/**
 * The pairing is rebuilt as the same subtype, online or offline, using the vin and credentials as
 * given and the beacon's major and minor. Any other Pairing subtype throws
 * NoWhenBranchMatchedException.
 */
fun Pairing.withCreds(
    vin: String,
    iphoneCredentials: RemoteCredentials?,
    rseCredentials: RemoteCredentials?,
    beacon: BeaconId,
): Pairing =
    when (this) {
        is OnlinePairing -> OnlinePairing(
            vin,
            iphoneCredentials,
            rseCredentials,
            beacon.major,
            beacon.minor,
        )

        is OfflinePairing -> OfflinePairing(
            vin,
            iphoneCredentials,
            rseCredentials,
            beacon.major,
            beacon.minor,
        )

        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Each omitted argument falls back to a current field: iphoneCredentials to vehicleCredentials and
 * rseCredentials to phoneCredentials. So copy() with no arguments rebuilds the pairing with the
 * same vin and credentials, with antennaInfo passed as the beacon.
 */
internal fun Pairing.copy(
    iphoneCredentials: RemoteCredentials? = this.vehicleCredentials,
    rseCredentials: RemoteCredentials? = this.phoneCredentials,
) = withCreds(vin, iphoneCredentials, rseCredentials, antennaInfo)

internal fun Pairing.isOfAntenna(antenna: Antenna) =
    when (antenna) {
        Antenna.OUTER -> this.phoneCredentials != null
        Antenna.INNER -> this.vehicleCredentials != null
    }

// Looks like text if the first 16 code points within the first 64 bytes hold no control
// characters other than whitespace.
fun okio.Buffer.looksLikeText1(): Boolean {
    val candidateBytes = okio.Buffer()
    val size = this.size
    // At most 64 bytes are copied, so this buffer itself is not consumed; a 10-byte buffer copies
    // all 10.
    this.copyTo(candidateBytes, 0, if (size < 64) size else 64)
    var allNewLineCheckPassed = true

    for (i in 0 until 16) {
        // The loop also ends once the copy runs out, so an empty buffer is judged to be text.
        if (!allNewLineCheckPassed || candidateBytes.exhausted()) {
            break
        }

        val codePoint = candidateBytes.readUtf8CodePoint()
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
            allNewLineCheckPassed = false
        }
    }

    return allNewLineCheckPassed
}

/**
 * The item's kind becomes a Start type, subtitle becomes the address and config the location;
 * description is empty and every time field is null.
 */
fun VehicleItem.toRequestItem(): Waypoint =
    Waypoint(
        title = title,
        address = subtitle,
        type = Start(
            when (this) {
                is Place -> PlaceType
                is Vehicle2 -> VehicleType
                is PinLocation -> PinLocationType
                is Device -> DeviceType
            },
        ),
        opensAt = null,
        startDateTime = null,
        waypoint = null,
        endDateTime = null,
        parkingDurationInMinutes = null,
        destination = null,
        description = "",
        location = config,
    )
