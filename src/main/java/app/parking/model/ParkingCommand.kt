package app.parking.model

/**
 * Values as the app names them.
 */
enum class ParkingCommand {
    STOP_ENGINE
}
