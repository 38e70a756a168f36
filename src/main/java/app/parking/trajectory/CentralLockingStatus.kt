package app.parking.trajectory

/**
 * Values as the app names them.
 */
enum class CentralLockingStatus {
    INIT,
    VERRIEGELT
}
