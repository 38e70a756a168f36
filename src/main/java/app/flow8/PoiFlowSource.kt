package app.flow8

import app.action3.FlowHelper
import app.action3.Producer
import app.map.ReadOwnerGetter
import app.places.FilterAction
import app.places2.VenueDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import map.overlay.RouteStop

/**
 * The map's place pins: the places the map's places repository holds ([places]) as charger and
 * standard markers ([PoiMapper] mode 0), the one the map is centred on ([selection]) marked as
 * selected. Each change of either source gives the whole list again; PoiDetailCollector hands it
 * to the map's pins (ListSink). The selection flow of map.poi.CombineFlowAction combines the same
 * two sources.
 */
class PoiFlowSource(
    private val places: FilterAction,
    private val selection: ReadOwnerGetter,
) : Producer<Flow<List<Any>>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<List<Any>> =
        combine(FlowHelper.toFlow(places), FlowHelper.toFlow(selection)) { venues, stop ->
            PoiMapper(0).invoke(venues as List<VenueDetails>?, stop as RouteStop?) as List<Any>
        }.distinctUntilChanged()
}
