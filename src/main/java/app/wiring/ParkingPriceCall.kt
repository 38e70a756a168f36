/*
 * Requests a parking price from the ParkingApi loaded through the dependencies' store, passing the
 * constructor values as named arguments.
 */
package app.wiring

import cz.prinenix.api.bff.v1.ParkingApi
import java.time.OffsetDateTime

class ParkingPriceCall(
    private val service: Dependencies,
    private val vehicleId: String,
    private val locationId: String,
    private val startTime: OffsetDateTime,
    private val zoneParking: Boolean,
    private val latitude: Float?,
    private val longitude: Float?,
    private val comment: String?
) {
    /**
     * A zoneParking value of true sends PAY_PARKING_ZONE and false sends PAY_PARKING. Latitude and
     * longitude are passed as given, including null.
     */
    suspend operator fun invoke() =
        service.store.loadNext<ParkingApi>().getParkingPrice(
            locationId = vehicleId,
            licencePlate = locationId,
            stopTime = startTime,
            placeType = if (zoneParking) "PAY_PARKING_ZONE" else "PAY_PARKING",
            latitude = latitude,
            longitude = longitude,
            locationSpaceId = comment
        )
}
