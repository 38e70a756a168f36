/*
 * Builds a service partner from the favourite place, falling back to the searched partner, and
 * sends it to the gateway as the selected POI update.
 */
package app.map.actions

import app.action3.SuspendHandler
import map.poi.PoiRefreshParams
import map.poi.PoiSelectionUseCase
import app.places2.ServicePartner

class PartnerSearchRequestHandler(
   private val requestGateway: PoiSelectionUseCase,
) : SuspendHandler<Params, Unit> {

    override suspend fun handle(params: Params) = sendRequest(params)

    suspend fun sendRequest(params: Params) {
         val favouritePlace = params.favouritePlace
         val searchedPartner = params.searchedPartner
           // At least one of the two must be set: the id and location come from the favourite
           // place when it has them, else from the searched partner, and the non-null assertions
           // throw otherwise; the name and travel data come only from the favourite.
           requestGateway.updateSelectedPoi(
               PoiRefreshParams(
                   ServicePartner(
                       (favouritePlace?.placeId ?: searchedPartner?.id)!!,
                       favouritePlace?.name,
                       null,
                       "",
                       favouritePlace?.location ?: searchedPartner?.location!!,
                       emptyList(),
                       null,
                       null,
                       null,
                       null,
                       favouritePlace?.travelData,
                       null,
                       true
                   ),
                   true
               )
           )

    }

}
