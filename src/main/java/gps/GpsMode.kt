package gps

/**
 * Values as the app names them.
 */
enum class GpsMode {
    Enabled,
    Disabled
}
