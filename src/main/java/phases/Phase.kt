package phases

/**
 * The enum that app.modules3's SwitchMapHolderB-E name (only [INIT]); their tables are sized from parking.ParkingCommand,
 * whose ordinals (up to 9) they hold.
 */
enum class Phase {
    INIT
}
