/*
 * Holds the inputs for starting a parking session, where locationSpaceId may be null. Its toString
 * prints the license plate through formatLicensePlate rather than raw.
 */
package app.parking.data

import app.ui10.formatLicensePlate
import java.time.OffsetDateTime

data class ParkingStartParams(
    val locationId: String,
    val locationSpaceId: String?,
    val licensePlate: String,
    val stopTime: OffsetDateTime,
    val isParkingZone: Boolean
) {
    override fun toString(): String =
        "Params(locationId=$locationId, locationSpaceId=$locationSpaceId, licensePlate=${licensePlate.formatLicensePlate()}, stopTime=$stopTime, isParkingZone=$isParkingZone)"
}
