package app.poi

/**
 * Values as the app names them.
 */
enum class Availability {
    Unavailable,
    Available,
    Unknown
}
