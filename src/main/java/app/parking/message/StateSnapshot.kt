package app.parking.message

/**
 * Values as the app names them.
 */
enum class StateSnapshot {
    INIT,
    PARKING_ACTIVE
}
