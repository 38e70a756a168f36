/*
 * Transform step for transformLatest: each vehicle Result becomes a flow whose items are emitted
 * downstream. A success is switched to a fetch of its dealer's data, choosing the source by
 * variant, or to an ErrorResult when the vehicle has no dealer id; errors and Loading pass through
 * unchanged.
 */
package dealer.state

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.OrderedVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.Continuation

/**
 * Maps a vehicle result to the flow of its dealer's data.
 * Variant 0 also updates whether the no-dealer hint is shown.
 */
class DealerStateMapper(
    val model: ProfileEditViewModel,
    val variant: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * The continuation argument is ignored.
     */
    constructor(completion: Continuation<*>?, model: ProfileEditViewModel, variant: Int) : this(model, variant)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val result = value as Result<*>
        val flow: Flow<Any?> = when (result) {
            is SuccessResult<*> -> {
                val id = (result.value as OrderedVehicle).dealerId
                // Only variant 0 writes shouldShowNoDealerData, which requires the current state
                // to be a DealerDetailsState.
                if (variant == 0) {
                    if (id != null) {
                        model.updateState((model.currentState() as DealerDetailsState).copy(shouldShowNoDealerData = false))
                        model.dealerSource.fetch(id)
                    } else {
                        // The hint is set before the error flow is returned, so it shows even
                        // though downstream only sees an ErrorResult.
                        model.updateState((model.currentState() as DealerDetailsState).copy(shouldShowNoDealerData = true))
                        flowOf(ErrorResult(Exception("Dealer id is not available")))
                    }
                } else {
                    if (id != null) {
                        model.dealerUpdateSource.fetch(id)
                    } else {
                        flowOf(ErrorResult(Exception("Dealer id is not available")))
                    }
                }
            }
            is ErrorResult -> flowOf(result)
            // A load still running is passed on as it is.
            Loading -> flowOf(result)
        }
        // emitAll suspends until the chosen flow completes; under transformLatest a newer vehicle
        // result cancels this collection.
        collector.emitAll(flow)
    }
}
