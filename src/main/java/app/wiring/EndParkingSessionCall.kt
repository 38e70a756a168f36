/*
 * Ends the session with the held id through the ParkingApi loaded from the store.
 */
package app.wiring

class EndParkingSessionCall(
    private val service: Dependencies,
    private val sessionId: String
) {
    suspend operator fun invoke() =
        service.store.loadNext<cz.prinenix.api.bff.v1.ParkingApi>().endParkingSession(
            sessionId = sessionId
        )
}
