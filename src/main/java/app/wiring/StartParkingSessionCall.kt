package app.wiring

import cz.prinenix.api.bff.v1.GpsCoordinatesDto
import cz.prinenix.api.bff.v1.ParkingSessionPayloadDto
import java.time.OffsetDateTime

class StartParkingSessionCall(
    private val latitude: Double?,
    private val longitude: Double?,
    private val service: Dependencies,
    private val zoneParking: Boolean,
    private val vehicleId: String,
    private val placeId: String,
    private val timestamp: OffsetDateTime,
    private val sessionKey: String,
    private val zoneId: String,
    private val note: String
) {
    suspend operator fun invoke() =
        service.store.loadNext().startParkingSession(
            parkingSessionPayloadDto = ParkingSessionPayloadDto(
                timestamp = timestamp,
                sessionKey = sessionKey,
                vehicleId = vehicleId,
                placeId = placeId,
                sessionType = if (zoneParking) "PAY_PARKING_ZONE" else "PAY_PARKING",
                zoneId = zoneId,
                note = note,
                coordinates = latitude?.let { longitude?.let { longitude ->
                    GpsCoordinatesDto(
                        latitude = latitude,
                        longitude = longitude
                    )
                } }
            )
        )
}
