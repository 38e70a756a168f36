package app.details

import app.action3.FlowHelper
import app.action3.Producer
import app.flow8.PoiMapper
import app.map.ReadOwnerGetter
import app.places.FilterAction
import app.places2.VenueDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import map.overlay.RouteStop

/**
 * The station whose detail a map section shows: the place among the section's places ([places], as [app.flow8.PoiFlowSource]
 * reads them) that matches the stop the user picked ([selection]), or null while none matches (PoiMapper's
 * "item matching the route stop" mode). Assumption: the map section's detail follows its picked stop as its markers do.
 */
class StationFlowHolder(
    private val places: FilterAction,
    private val selection: ReadOwnerGetter,
) : Producer<Flow<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<Any?> =
        combine(FlowHelper.toFlow(places), FlowHelper.toFlow(selection)) { venues, stop ->
            PoiMapper(2).invoke(venues as List<VenueDetails>?, stop as RouteStop?)
        }.distinctUntilChanged()
}
