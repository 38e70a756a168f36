package app.transform

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.vehicle.delivery.OrderedVehicle
import dealer.state.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * Turns each result of a load into the flow that follows from it; [kind] picks the transform:
 * 14, the dealer summary's vehicle result: the dealer of the car (ProfileViewModel's map search by
 * the car's dealer id), an error when the car names no dealer, a failed or running load passed on
 * as it is. Any other kind throws IllegalArgumentException.
 */
class ResultTransform(
    private val completion: Continuation<*>?,
    private val target: Any,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            14 -> {
                val vm = target as ProfileViewModel
                if (value is SuccessResult<*>) {
                    val dealerId = (value.value as OrderedVehicle).dealerId
                    if (dealerId != null) {
                        collector.emitAll(vm.mapSearch.fetch(dealerId))
                    } else {
                        collector.emit(ErrorResult(Exception("Dealer id is not available")))
                    }
                } else {
                    collector.emit(value)
                }
            }
            else -> throw IllegalArgumentException("No ResultTransform branch for kind $kind")
        }
    }
}
