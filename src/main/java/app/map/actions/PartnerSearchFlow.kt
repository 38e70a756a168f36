package app.map.actions

import app.action3.invoke
import app.flow.transform.VehicleFlowProvider
import app.map.EmitResultFlow
import app.places.UserIdProvider
import app.places2.PlacePredictionInput
import app.screens2.debounceFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import map.overlay.CameraPosition

class PartnerSearchFlow(private val context: SearchRoutesAction,
                                private val searchGateway: UserIdProvider, private val dispatcher: EmitResultFlow,
                                private val filterStore: VehicleFlowProvider
)
: (String) -> Flow<Any?> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(query: String): Flow<Any?>  {
        // The filter flow is read anew on every search request
        val filterFlow = (filterStore.invoke() as Flow<Any?>).debounceFlow().map { dispatcher.handle(it) as CameraPosition? }
        // flatMapLatest cancels the search for an older filter value when a new one arrives, so
        // only the latest filter's results are emitted.
        return filterFlow.flatMapLatest {
             // The predictions are biased toward where the map's camera is; none is searched while
             // the camera has not reported a position yet.
             val location = it?.location
             if (location == null) kotlinx.coroutines.flow.emptyFlow() else
             context.searchRoutes(PlacePredictionInput(query, location.latitude, location.longitude, searchGateway.sessionToken)) as Flow<Any?>
        }

}

}
