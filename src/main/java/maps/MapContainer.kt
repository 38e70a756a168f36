package maps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.PoiDetailRoute
import app.ui9.PayToFuelSection

/**
 * The place detail of the map [key] (app.ui10 mapsSection/poiPickerMap: the mapPoiDetail* routes of each place kind,
 * and mapRouteDetailChargingStation): [PoiDetailRoute], the map's POI detail view model's detail of its selected
 * place, as the release's restart lambda of this call (app.actions.ActionLambda kind 7) replays it, with the map's
 * pay-to-fuel link ([PayToFuelSection], ActionLambda kind 5 of the same key: shown while the selected place is a gas
 * station that takes payment in the app) under it.
 */
@Composable
fun MapContainer(key: String) = Box {
    PoiDetailRoute(key)
    Box(Modifier.align(Alignment.BottomStart).padding(bottom = 16.dp)) { PayToFuelSection(key) }
}
