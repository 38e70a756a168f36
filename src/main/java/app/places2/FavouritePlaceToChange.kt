/*
 * Carries edits to a favourite place, and every field except the place type may be null.
 */
package app.places2

import map.overlay.GeoLocation

data class FavouritePlaceToChange(
    val id: String?,
    val type: PlaceType,
    val placeId: String?,
    val location: GeoLocation?,
    val formattedAddress: String?,
    val name: String?)
