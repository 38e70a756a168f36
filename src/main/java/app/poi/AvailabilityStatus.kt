package app.poi

/**
 * Values as the app names them.
 */
enum class AvailabilityStatus {
    Unavailable,
    Available
}
