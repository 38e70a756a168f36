package maps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.PoiDetailRoute
import app.places2.PayGasStation
import app.places2.Venue
import app.poi.selectedPoi
import app.textfield.SwitchState
import app.ui9.PayToFuelSection
import app.ui9.SupportScreen
import map.poi.StateProvider
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/**
 * The place detail of the map [key] (app.ui10 mapsSection/poiPickerMap: the mapPoiDetail* routes of each place kind,
 * and mapRouteDetailChargingStation), picked by the kind of the map's selected place: a gas station (a Venue, the
 * mapPoiDetailGasStation routes) its sheet ([SupportScreen] over app.poi.PoiDetailsMapper, which takes Venues), any
 * other place [PoiDetailRoute], the map's POI detail view model's detail of its selected place, as the release's
 * restart lambda of this call (app.actions.ActionLambda kind 7) replays it; with the map's pay-to-fuel link
 * ([PayToFuelSection], ActionLambda kind 5 of the same key: shown while the selected place is a gas station that takes
 * payment in the app) under it.
 */
@Composable
fun MapContainer(key: String) = Box {
    val places = koinInject<StateProvider>(named(key))
    val place by remember(places) { places.selectedPoi() }.collectAsState(null)
    if (place is Venue && place !is PayGasStation) SupportScreen(key, SwitchState.Default, {}, {}, {}) else PoiDetailRoute(key)
    Box(Modifier.align(Alignment.BottomStart).padding(bottom = 16.dp)) { PayToFuelSection(key) }
}
