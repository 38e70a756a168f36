/*
 * Wraps a favourite place so it can be carried as an optional feature.
 */
package app.places2

internal data class Favourite(val favouritePlace: FavouritePlace) : OptionalFeature
