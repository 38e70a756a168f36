package app.favourites

/**
 * Which favourite places a list shows or a new favourite becomes.
 */
enum class FavouriteFilter {
    Home,
    Work,
    Locations
}
