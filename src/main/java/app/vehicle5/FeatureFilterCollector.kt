/*
 * Turns each UI event from a vehicle load into signals on two collectors. Loading clears the sink,
 * then emits Unit to the source. An error emits only Unit to the source. A success sends the
 * vehicle's first Home render to the sink, then sends Unit to the source, or null when no vehicle
 * came.
 */
package app.vehicle5

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.render.Render
import app.render.ViewType
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.FlowCollector

class FeatureFilterCollector(source: FlowCollector<Any?>, sink: FlowCollector<Any?>, filter: VehicleFlowFactory) :
    FlowCollector<UiEvent<*>> {

    private val source = source
    private val sink = sink
    private val filter = filter

    override suspend fun emit(event: UiEvent<*>) {
        when (event) {
            is Loading -> {
                this.sink.emit(null)
                this.source.emit(Unit)
            }
            is SuccessResult<*> -> {
                // A success value that is not a DeliveredVehicle counts as no vehicle, so both the
                // sink and the source receive null.
                val v = event.value as? DeliveredVehicle
                val render = v?.renders
                    ?.firstOrNull { (it as? Render)?.viewType == ViewType.Home }
                this.sink.emit(render)
                if (v == null) {
                    this.source.emit(null)
                } else {
                    if (this.filter.featureFlags.loadChargingState()) {
                        // This flow is collected to completion before the source gets Unit.
                        FlowHelper.asFlow(this.filter.repository)
                            .collect(ChargingStateCollector(v, this.sink))
                    }
                    this.source.emit(Unit)
                }
            }
            is ErrorResult -> this.source.emit(Unit)
        }
    }
}
