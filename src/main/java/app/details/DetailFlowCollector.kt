package app.details

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.map.ListSink

/**
 * Collects a map section's station detail ([flow]) whenever a Unit trigger arrives and hands it on to [store] (as
 * [app.flow8.PoiDetailCollector] does the section's markers): the picked station as a one-item list, none as an
 * empty list.
 */
class DetailFlowCollector(val flow: StationFlowHolder, val store: ListSink<Any?>) : SuspendHandler<Unit, Unit> {

    override suspend fun handle(value: Unit) {
        collectDetails()
    }

    suspend fun collectDetails() {
        // Suspends until the source completes or the caller is cancelled.
        FlowHelper.produce(flow).collect { station -> store.invoke(listOfNotNull(station)) }
    }
}
