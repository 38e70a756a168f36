package app.parking.command

/**
 * Values as the app names them.
 */
enum class ParkingCommand {
    START,
    STOP
}
