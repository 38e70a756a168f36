package app.ui.session

import app.flow3.SuccessResult
import app.vehicle.delivery.OrderedVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * The mode of [CollectSourceLambda] that its caller builds (CollectSourceLambda.kt holds the whole class, left out
 * of the build: its other mode reads a commission status from the profile that exists nowhere and that no caller
 * builds): mode 0, LoadTodosLambda's, turns a session success into its vehicle's to-dos flow of the settings'
 * TodoFlowFactory and re-emits an error unchanged. Any other mode throws [IllegalStateException].
 */
class CollectSourceLambda(
    private val mode: Int,
    private val viewModel: SessionViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val flow: Flow<Any?> = when (value) {
            is SuccessResult<*> -> {
                // A success must carry an OrderedVehicle; any other value throws
                // ClassCastException.
                val vehicle = value.value as OrderedVehicle
                val orderRequested = vehicle.commissionId
                if (mode == 0) {
                    viewModel.settings.createFlow(orderRequested.value)!!
                } else {
                    throw IllegalStateException("CollectSourceLambda mode $mode is not built")
                }
            }
            else -> flowOf(value)
        }
        collector.emitAll(flow)
    }
}
