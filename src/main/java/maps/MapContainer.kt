package maps

import androidx.compose.runtime.Composable
import app.actions.PoiDetailRoute

/**
 * The place detail of the map [key] (app.ui10 mapsSection/poiPickerMap: the mapPoiDetail* routes of each place kind,
 * and mapRouteDetailChargingStation): [PoiDetailRoute], the map's POI detail view model's detail of its selected
 * place, as the release's restart lambda of this call (app.actions.ActionLambda kind 7) replays it.
 */
@Composable
fun MapContainer(key: String) = PoiDetailRoute(key)
