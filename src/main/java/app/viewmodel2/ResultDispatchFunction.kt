/*
 * Transform step that turns each settled result into a follow-on flow and forwards all of that
 * flow's values to the collector, choosing the mapping by resultKind. Kinds 1 and 2 read an
 * OrderedVehicle and observe its commission through playbackSource, and kind 1 first stores the
 * vehicle name in the view model state. Kind 0 and every other kind read a DeliveredVehicle and
 * observe its equipment by vin.
 */
package app.viewmodel2

import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.OrderedVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ResultDispatchFunction(
    private val resultKind: Int,
    private val viewModel: PlayerViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    // ActionCollector builds it from Java with a trailing completion argument, which is not needed here.
    constructor(resultKind: Int, viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(resultKind, viewModel)


    /** The transform step as FlowUtils.transform hands it each value (ActionCollector): the value is a settled result. */
    override suspend fun invoke(collector: FlowCollector<Any?>, result: Any?): Unit = invoke(collector, result as SettledResult<*>)

    /**
     * emitAll suspends this call until the chosen flow completes.
     */
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        result: SettledResult<*>
    ) {
        // Example: resultKind 3, or any value other than 0, 1 and 2, falls to the else branch,
        // which behaves exactly as kind 0.
        when (resultKind) {

            0 -> {
                // No else is needed because SettledResult is sealed, with SuccessResult and
                // ErrorResult as its only direct subtypes, so this when is exhaustive.
                val next: Flow<Any?> = when (result) {
                    is SuccessResult -> {
                        // Precondition: a success here must carry a DeliveredVehicle, otherwise
                        // the cast throws ClassCastException.
                        val state = result.value as DeliveredVehicle
                        val repo = viewModel.playerRepository
                        repo.observeEquipment(state.vin)
                    }
                    // Errors are passed downstream unchanged
                    is ErrorResult -> flowOf(result)
                }
                collector.emitAll(next)
            }

            1 -> {
                val next: Flow<Any?> = when (result) {
                    is SuccessResult -> {
                        val state = result.value as OrderedVehicle
                        val currentState = viewModel.state
                        val updated = currentState.copy(vehicleName = state.name)
                        // The name is written to the state before the commission flow is
                        // subscribed, so it is set even if that flow emits nothing or fails.
                        viewModel.setState(updated)
                        val source = viewModel.playbackSource
                        source.observeCommission(state.commissionId)
                    }
                    is ErrorResult -> flowOf(result)
                }
                collector.emitAll(next)
            }

            2 -> {
                val next: Flow<Any?> = when (result) {
                    is SuccessResult -> {
                        val state = result.value as OrderedVehicle
                        val source = viewModel.playbackSource
                        source.observeCommission(state.commissionId)
                    }
                    is ErrorResult -> flowOf(result)
                }
                collector.emitAll(next)
            }

            else -> {
                val next: Flow<Any?> = when (result) {
                    is SuccessResult -> {
                        val state = result.value as DeliveredVehicle
                        val repo = viewModel.playerRepository
                        repo.observeEquipment(state.vin)
                    }
                    is ErrorResult -> flowOf(result)
                }
                collector.emitAll(next)
            }
        }
    }
}
