/*
 * Exposes place-detail loading as a flow: each call builds a new PlaceDetailFetch for the given
 * place and passes its invoke to the requester's asFlowWithHandlers, while apiProvider supplies
 * the MapsApi that the fetch uses.
 */
package app.poi2

import app.actions.ModuleLambda
import app.data.remote.ApiRequester
import app.loader.Loader
import app.places2.ChargeMode
import app.places2.OptionalFeature
import map.overlay.GeoLocation
import java.util.UUID

class PlaceDetailService(
    private val client: ApiRequester,
    val apiProvider: Loader
) {
    fun fetchPlaceDetail(
        placeId: String,
        location: GeoLocation?,
        requestId: UUID?,
        searchedPlace: OptionalFeature,
        type: ChargeMode
    ) = client.asFlowWithHandlers(
        PlaceDetailFetch(this, location, type, placeId, requestId)::invoke,
        ModuleLambda(9),
        null
    )
}
