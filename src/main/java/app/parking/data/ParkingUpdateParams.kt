/*
 * Holds the inputs for updating a parking session, including cardId and an optional
 * parkingSpaceOption. Its toString prints the license plate through formatLicensePlate and the
 * other fields as they are.
 */
package app.parking.data

import app.ui10.formatLicensePlate
import java.time.OffsetDateTime

data class ParkingUpdateParams(
    val locationId: String,
    val licensePlate: String,
    val stopTime: OffsetDateTime,
    val cardId: String,
    val parkingSpaceOption: String?,
    val isParkingZone: Boolean
) {
    override fun toString(): String =
        "Params(locationId=$locationId, licensePlate=${licensePlate.formatLicensePlate()}, stopTime=$stopTime, cardId=$cardId, parkingSpaceOption=$parkingSpaceOption, isParkingZone=$isParkingZone)"
}
