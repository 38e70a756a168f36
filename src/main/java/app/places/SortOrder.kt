package app.places

/**
 * Values as the app names them.
 */
enum class SortOrder {
    Distance
}
