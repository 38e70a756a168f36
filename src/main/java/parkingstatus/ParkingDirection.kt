package parkingstatus

/**
 * Values as the app names them.
 */
enum class ParkingDirection {
    INIT
}
