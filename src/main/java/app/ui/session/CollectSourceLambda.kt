/*
 * Transforms each upstream result: a success carrying an OrderedVehicle becomes the commission
 * status flow for its commissionId, from settings when mode is 0 and from profile otherwise. Every
 * other value is re-emitted unchanged.
 */
package app.ui.session

import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.OrderedVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class CollectSourceLambda(
    private val mode: Int,
    private val viewModel: SessionViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val flow: Flow<Any?> = when (value) {
            is SuccessResult<*> -> {
                // The success value must be an OrderedVehicle, or this cast throws.
                val v = value.value as OrderedVehicle
                val orderRequested = v.commissionId
                if (mode == 0) {
                    viewModel.settings.commissionStatus(orderRequested)
                } else {
                    viewModel.profile.commissionStatus(orderRequested)
                }
            }
            else -> flowOf(value)
        }
        collector.emitAll(flow)
    }
}
