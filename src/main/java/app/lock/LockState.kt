package app.lock

/** The lock state that ParkingStateMachine sends to the parking-finished card's holder. */
typealias LockState = payment.api.LockState
