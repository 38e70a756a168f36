package app.vehicle5

import app.action3.FlowHelper
import app.flow3.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body of [VehicleFlowFactory]'s flow: the vehicle's load events (its [VehicleFlowFactory.client])
 * go through a [FeatureFilterCollector] that emits the vehicle's home render (and, where the
 * feature flag allows, its charging state) into this flow, and signals each finished load to the
 * collector held by [VehicleFlowFactory.pagingSource].
 */
class DragMath(val factory: VehicleFlowFactory) : suspend (FlowCollector<Any?>) -> Unit {

    // The form VehicleFlowFactory builds (the factory and a continuation it does not use).
    constructor(factory: VehicleFlowFactory, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(factory)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val signal = FlowHelper.resolve(factory.pagingSource) as FlowCollector<Any?>
        FlowHelper.asFlow<UiEvent<*>>(factory.client).collect(FeatureFilterCollector(signal, collector, factory))
    }
}
