package app.route2

/**
 * Values as the app names them.
 */
enum class StartPosition {
    Current,
    Vehicle,
    Searched,
    Custom
}
