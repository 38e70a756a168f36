package app.parking

/**
 * The parking session store under the name the session's validity check casts it to (the same
 * holder FlowCollectorRunner casts to parking.api.SessionState).
 */
typealias ParkingStatusHolder = parking.api.SessionState
