package app.parking.trajectory

/**
 * Values as the app names them.
 */
enum class KeyStatus {
    INIT,
    UNKNOWN,
    KEY_NAVIGATION_LIGHT,
    KEY_GARAGE,
    KEY_FAR,
    KEY_MEDIUM,
    KEY_NEAR
}
