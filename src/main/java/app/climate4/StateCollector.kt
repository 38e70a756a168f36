package app.climate4

import app.climate6.CommissionSpec
import app.emitter.OperationRequest
import app.flow3.UiEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * The heater tile's status while its view mode is Active ([StartCollectorsAction] launches it beside
 * [StartupCollector]): the air conditioning status paired with the running operation requests of the climate
 * functions (air conditioning, window heating, target temperature: the climate screen's three, as
 * ClimateStateCollector combines them), each pair to [StateEmitter2]'s status branch. Nothing is passed on until the
 * status and all three request flows have each produced a value.
 */
class StateCollector(private val viewModel: GarageViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(viewModel: GarageViewModel, completion: Continuation<*>?) : this(viewModel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val requests = viewModel.progressSource
        combine(
            // A cached status may be used (no forced refresh), as the tile's reload asks.
            viewModel.vehicleRepository.loadClimateFlow(false),
            requests.buildFlow(CommissionSpec.AirConditioning),
            requests.buildFlow(CommissionSpec.WindowHeating),
            requests.buildFlow(CommissionSpec.SetTargetTemperature),
        ) { status, airConditioning, windowHeating, targetTemperature ->
            status as UiEvent<*> to listOf(airConditioning, windowHeating, targetTemperature) as List<OperationRequest>
        }.collect(StateEmitter2(viewModel, 2))
    }
}
