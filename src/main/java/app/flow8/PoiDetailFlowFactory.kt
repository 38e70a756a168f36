/*
 * Builds two POI detail flows. At construction it maps the value returned by readValueGetter
 * through MappedFlowR, DistinctFlow with an ActionCallbackAdapter, and Flow2, then shares the
 * result as stateFlow. Each invoke call produces a flow from chargingFlowAction, chains a
 * SuspendActionLambda step and then a SelectionTransform that holds this factory and a ref, adapts
 * the result and buffers it.
 */
package app.flow8

import app.collect.FlowUtils
import kotlinx.coroutines.flow.Flow
import app.collect.Flow2
import app.collect.SelectionTransform
import app.collect.DistinctFlow
import app.dispatch.ActionCallbackAdapter
import app.map.ReadValueGetter
import app.map.EmitResultFlow
import app.map.EmitStateAction
import app.modules2.ModuleInitializer
import app.places.ChargingFlowAction
import app.places.CurrentPlaceUseCase
import app.places.PlaceCategoryUseCase
import app.places.PlaceSearchFactory
import app.places.SourceGetter
import app.action3.FlowHelper
import app.action3.Producer
import app.vehicle.ui3.MappedFlowR
import app.screens2.adaptFlow
import app.heating.SuspendActionLambda
import kotlin.jvm.internal.Ref

class PoiDetailFlowFactory(readValueGetter: ReadValueGetter, val chargingFlowAction: ChargingFlowAction,
                           val sourceGetter: SourceGetter, val placeSearchFactory: PlaceSearchFactory,
                           val placeCategoryUseCase: PlaceCategoryUseCase, val currentPlaceUseCase: CurrentPlaceUseCase,
                           val emitStateAction: EmitStateAction, val emitResultFlow: EmitResultFlow): Producer<Any?>{
    val stateFlow: Flow<Any?>
    init {
        val upstream = readValueGetter()
        val r = MappedFlowR(upstream, 15)
        val moduleInitializer = ModuleInitializer(9)
        val callback = ActionCallbackAdapter(13, moduleInitializer)
        val v = DistinctFlow(r, null, callback)
        val j = Flow2<Any?>(v, 4)
        stateFlow = FlowUtils.share(j)
    }

    override fun invoke():Any? {
        // A new ref is created on every call, so two flows returned by separate invoke calls never
        // share it.
        val ref = Ref.ObjectRef<Any?>()
        val selectionStep = SelectionTransform(null, ref, this)
        val source = FlowHelper.produce(chargingFlowAction) as Flow<Any?>
        val r = (source)
        val s = SuspendActionLambda(this, null, 26)
        // The order matters: SuspendActionLambda sees the raw charging values, and
        // SelectionTransform sees only what that step outputs.
        val mapped = FlowUtils.chain(r, s)
        val transformed = FlowUtils.chain(mapped, selectionStep)
        val y = adaptFlow(transformed)
        return FlowUtils.buffer(y, -1)
    }
}
