package app.locationstate

/**
 * Commands to the device location manager: Start asks for updates, Stop ends them.
 */
enum class LocationCommand {
    Start,
    Stop
}
