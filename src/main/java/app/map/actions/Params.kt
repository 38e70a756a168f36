package app.map.actions

import app.places2.FavouritePlace
import app.places2.SearchedServicePartner

/**
 * Either field may be null; the request handler prefers favouritePlace.
 */
internal data class Params(
    val favouritePlace: FavouritePlace?,
    val searchedPartner: SearchedServicePartner?,
)
