/*
 * Turns a selected service detail into a searched service partner that carries a map location,
 * emits it as state, then opens the map search detail screen.
 */
package app.booking

import app.action3.Producer
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.booking.model.ServiceDetail
import app.places.StateEmitAction
import app.places2.SearchedServicePartner
import map.overlay.GeoLocation

class MapSearchDetailAction(
    private val navigator: BookingNavigator,
    private val stateEmitAction: StateEmitAction
) : (ServiceDetail) -> Unit {
    private fun showMapSearchDetail(input: ServiceDetail) {
        // Only latitude and longitude are copied from the detail's location into the new
        // GeoLocation.
        val selectedGeoLocation: GeoLocation = input.location.let {
            GeoLocation(latitude = it.latitude, longitude = it.longitude)
        }

        val servicePartner = SearchedServicePartner(
            id = input.id,
            location = selectedGeoLocation
        )
        // The partner state is emitted before navigation starts.
        stateEmitAction.emitState(servicePartner)
        navigator.navigateTo(ActionKind.MapSearchDetail)
    }

    override fun invoke(input: ServiceDetail) {
        showMapSearchDetail(input)
    }
}
