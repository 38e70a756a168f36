package app.parking.trajectory

/**
 * Values as the app names them; sent by ordinal in NormalPrioManeuverInfoMessage.
 */
enum class DegradationStatus {
    NONE
}
