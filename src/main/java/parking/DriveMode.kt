package parking

/**
 * Values as the app names them.
 */
enum class DriveMode {
    INIT,
    PARALLEL,
    PERPENDICULAR,
    GARAGE,
    BASIC,
    CUSTOM_DRIVE,
    TPA_OR_AAA
}
