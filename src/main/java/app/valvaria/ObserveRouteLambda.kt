/*
 * Asks the view model's profile source to refresh with POI parameters built from the given route
 * plan and a false flag.
 */
package app.valvaria

import map.poi.PoiRefreshParams
import app.route.RoutePlan
import kotlinx.coroutines.CoroutineScope

class ObserveRouteLambda(private val route: RoutePlan, private val viewModel: NavigationOptionsViewModel) {
    suspend fun observe(scope: CoroutineScope) {
        viewModel.profileSource.refresh(PoiRefreshParams(route, false))
    }
}
