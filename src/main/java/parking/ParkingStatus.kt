package parking

/**
 * Values as the app names them.
 */
enum class ParkingStatus {
    INIT
}
