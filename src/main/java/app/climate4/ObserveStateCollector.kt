package app.climate4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.vehicle.delivery.CapabilityId
import app.ui9.createObservedValue
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import app.flow3.SuccessResult

class ObserveStateCollector(private val viewModel: GarageViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(viewModel: GarageViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        // collectLatest cancels handling of an older capability value when a newer one arrives.
        // ResolveAction gives the capability's view mode; the tile takes it as the feature's result (a success with it).
        createObservedValue(viewModel.repository.resolve(CapabilityId.AirConditioning).map { SuccessResult(it) }, viewModel.settingsStore, ObstacleArea(viewModel, 1)).collectLatest(EventHandler2(viewModel)::handle)
    }
}
