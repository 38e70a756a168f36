package parking.signals

/**
 * Values as the app names them.
 */
enum class ParkingReversible {
    REVERSIBLE
}
