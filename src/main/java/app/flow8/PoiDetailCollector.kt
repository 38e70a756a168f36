/*
 * Turns a unit trigger into a collection: handle produces a flow from the POI flow source through
 * FlowHelper and collects it with an EffectCollector2 bound to this handler.
 */
package app.flow8

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow
import app.climate4.EffectCollector2
import app.map.ListSink
import app.action3.SuspendHandler

class PoiDetailCollector(val flow: PoiFlowSource, val store: ListSink<Any?>):SuspendHandler<Unit, Unit> {

    override suspend fun handle(value: Unit) {
        collectDetails()
    }

    suspend fun collectDetails() {
        val source = FlowHelper.produce(flow) as Flow<Any?>
        source.collect(EffectCollector2(this, 3))
    }
}
