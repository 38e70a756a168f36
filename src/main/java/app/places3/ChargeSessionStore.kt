/*
 * Keeps the compact place state. It combines the detail source, wrapped by withMinimumLoading,
 * with the selection source, and each pair goes through handleSearchQuery. A service selection
 * only marks the state as a service partner and forwards a request to the partner search. Any
 * other selection resolves the detail into a name, address and distance through loadPlaceDetails.
 */
package app.places3

import app.R

import androidx.lifecycle.viewModelScope
import app.action3.toFlow
import app.resources.StringResource
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.genx.mapping.GetUnitPreference
import app.map.actions.PartnerSearchRequestHandler
import app.map.actions.SearchParams
import app.places.ChargingBoundAction
import app.places.QuabeNexAction
import app.places2.ChargeMode
import app.places2.Favourite
import app.places2.FavouritePlace
import app.places2.OptionalFeature
import app.places2.PlaceInfo
import app.places2.SearchedServicePartner
import app.screens2.withMinimumLoading
import app.state5.BaseViewModel
import app.ui9.formatEnergyValue
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ChargeSessionStore(
    boundSource: ChargingBoundAction,
    detailSource: QuabeNexAction,
    private val placeRepository: GetUnitPreference,
    private val resources: StringResource,
    private val favoritesSource: PartnerSearchRequestHandler
) : BaseViewModel<PlaceState>(PlaceState()) {

    init {
        runAction {
            combine(
                detailSource.toFlow().withMinimumLoading(),
                boundSource.toFlow()
            ) { result, partner ->
                handleSearchQuery(result as UiEvent<*>?, partner as OptionalFeature?)
            }.collect()
        }
    }

    // Service places are handed over to the partner search instead of being shown here.
    private suspend fun handleSearchQuery(
        result: UiEvent<*>?,
        partner: OptionalFeature?
    ) {
        val vehicle = partner as? Favourite
        val favPlace = vehicle?.favouritePlace
        val isService = favPlace?.type == ChargeMode.Service
        val servicePartner = partner is SearchedServicePartner

        if (servicePartner || isService ) {
           // Example: a Favourite whose place type is Service counts as a service even though it
           // is not a SearchedServicePartner, so it is sent on with a null partner in
           // SearchParams.
           val access= partner as? SearchedServicePartner
           // The flag and the request run in a separate coroutine, so the combine collection goes
           // on without waiting; the detail event is ignored on this path.
           viewModelScope.launch {
                setState(state.copy(isServicePartner = true))
                favoritesSource.sendRequest(SearchParams(favPlace, access))
            }
        } else {
            setState(state.copy(isServicePartner = false))
            // A null event matches no branch and throws IllegalStateException, as does any event
            // type other than these three.
            val newState = when (result) {
                is SuccessResult<*> -> loadPlaceDetails(state, result,favPlace)
                is ErrorResult -> state.copy(isLoading = false, isError = true)
                Loading -> state.copy(isLoading = true, isError = false)
                else -> throw IllegalStateException()
            }
            setState(newState)
        }
    }

    private suspend fun loadPlaceDetails(
        state: PlaceState,
        result: SuccessResult<*>,
        favouritePlace: FavouritePlace?
    ): PlaceState {
        val placeInfo = result.value as PlaceInfo
        val vehicle = placeInfo.travelData

       // The unit preference is read on every successful load, so a changed preference shows up
       // with the next detail event.
       val   unitPreference= placeRepository.getUnitOrDefault()
        val   mainDistText = formatEnergyValue(vehicle, resources, unitPreference,false)
        var type= favouritePlace?.type
        // Home and Work use fixed labels, and a Charge favourite keeps the place name even when it
        // is empty. Anything else, including no favourite, falls back to the my_location text only
        // when the name is empty.
        val name1 = when (type) {
            ChargeMode.Home -> resources.getString(R.string.home)
            ChargeMode.Work -> resources.getString(R.string.work)
            ChargeMode.Charge -> placeInfo.name

            else -> placeInfo.name.ifEmpty { resources.getString(R.string.my_location) }

        }
        return state.copy(
            isLoading = false,
            isError = false,
            name = name1,
            address = placeInfo.formattedAddress,
            distance = mainDistText,
            isMyServiceVisible = favouritePlace?.type== ChargeMode.Service
        )
    }
}
