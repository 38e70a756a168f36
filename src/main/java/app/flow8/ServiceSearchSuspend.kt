/*
 * Reacts to each selected place category and ignores a null category. Otherwise it produces a flow
 * from the loader's store, maps it through MappedFlowR, and passes each value, cast to Float, to a
 * ThresholdHandler built from the loader and a false flag.
 */
package app.flow8

import app.places2.PlaceCategory
import app.action3.FlowHelper
import app.collect.FlowUtils
import app.vehicle.ui3.MappedFlowR
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

internal class ServiceSearchSuspend(
    private val loader: StateCollector
) : suspend (Any?) -> Unit {
    /** The collector hands each selected category here (StateCollector.collectState). */
    override suspend fun invoke(p1: Any?) = invoke(p1 as PlaceCategory?)

    suspend fun invoke(e: PlaceCategory?) {
        if (e == null) return

        val ref = Ref.BooleanRef()
        val source = FlowHelper.produce(loader.store) as Flow<Any?>
        val handler = ThresholdHandler(loader, ref.element)
        FlowUtils.collect(MappedFlowR(source, 16)) { zoom -> handler(zoom as Float) }
    }
}
