package app.vehicle

/**
 * The enum that the switch tables of app.modules3 (ButtonSwitchMap, RoofSwitchMap, ...) are sized from; they name
 * only [NONE]. Their slots (14 to 25) are the ordinals of the parking screens' user action that ModuleInitializer
 * reads them by (RoofSwitchMap: `parkingCommand().ordinal`), so a table that is read must be sized from
 * ParkingCommand; no user names another constant of this one.
 */
enum class VehicleStatus {
    NONE
}
