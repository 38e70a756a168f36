package app.favourites

/**
 * Values as the app names them.
 */
enum class AddFavouritePlaceType {
    HOME,
    WORK,
    GENERIC
}
