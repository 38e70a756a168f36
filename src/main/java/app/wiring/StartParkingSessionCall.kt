/*
 * Starts a parking session by building a ParkingSessionPayloadDto from the constructor values. The
 * payload is sent through startParkingSession on the ParkingApi loaded from the dependencies'
 * store.
 */
package app.wiring

import cz.prinenix.api.bff.v1.GpsCoordinatesDto
import cz.prinenix.api.bff.v1.ParkingApi
import cz.prinenix.api.bff.v1.ParkingSessionPayloadDto
import java.time.OffsetDateTime

class StartParkingSessionCall(
    private val service: Dependencies,
    private val locationId: String,
    private val licencePlate: String,
    private val vin: String,
    private val stopTime: OffsetDateTime,
    private val cardId: String,
    private val locationSpaceId: String?,
    private val zoneParking: Boolean,
    private val latitude: Double?,
    private val longitude: Double?
) {
    /**
     * User coordinates are attached only when both latitude and longitude are non-null. For
     * example, latitude 50.1 with a null longitude sends no coordinates. A zoneParking value of
     * true selects PAY_PARKING_ZONE instead of PAY_PARKING.
     */
    suspend operator fun invoke() =
        service.store.loadNext<ParkingApi>().startParkingSession(
            parkingSessionPayloadDto = ParkingSessionPayloadDto(
                stopTime = stopTime,
                locationId = locationId,
                licencePlate = licencePlate,
                vin = vin,
                placeType = if (zoneParking) "PAY_PARKING_ZONE" else "PAY_PARKING",
                locationSpaceId = locationSpaceId,
                cardId = cardId,
                userCoordinates = latitude?.let { longitude?.let { longitude ->
                    GpsCoordinatesDto(
                        latitude = latitude,
                        longitude = longitude
                    )
                } }
            )
        )
}
