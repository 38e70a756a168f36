package app.vehicle.delivery

/**
 * A modification stage of a vehicle's renders (MOD1 to MOD4).
 */
enum class AccountMode {
    Mod1,
    Mod2,
    Mod3,
    Mod4
}
