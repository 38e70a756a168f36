package app.map.actions

import app.places2.FavouritePlace
import app.places2.SearchedServicePartner

/**
 * Either field may be null; the request handler prefers favouritePlace.
 */
data class Params(
    val favouritePlace: FavouritePlace?,
    val searchedPartner: SearchedServicePartner?,
)

/** The name the charging session store gives [Params]. */
typealias SearchParams = Params
