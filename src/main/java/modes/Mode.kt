package modes

/**
 * The enum that app.modules3's SwitchMapHolderA-E name (only [NONE]); their tables are sized from parking.ParkingCommand,
 * whose ordinals (up to 24) they hold.
 */
enum class Mode {
    NONE
}
