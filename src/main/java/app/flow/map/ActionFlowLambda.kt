/*
 * Acts as a transformLatest body that picks the next flow by switchId and re-emits all its values
 * downstream. Id 0 ignores the value and starts a status load. Id 1 turns a successful status into
 * a timer stream. Any other id loads profiles from a successful list.
 */
package app.flow.map

import app.action3.observeTimers
import app.coroutine.LoadingParams
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.ventilation.VentilationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ActionFlowLambda(private val switchId: Int, private val viewModel: ControlViewModel) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<Any?>,
        value: Any?
    ): Unit {
        // Every input is cast to Result, so a value of another type throws ClassCastException.
        val result = value as Result<*>
        val flow: Flow<Any?> = when (switchId) {

            0 -> viewModel.loadStatus.execute(LoadingParams(false))

            1 -> when (result) {
                is SuccessResult<*> -> {
                    // Throws if the success value is not a VentilationStatus.
                    val vs = result.value as VentilationStatus
                    viewModel.timersRepository.observeTimers(vs.timers)
                }

                // Errors are passed on downstream unchanged
                is ErrorResult -> flowOf(result)
            }

            else -> when (result) {
                is SuccessResult<*> -> viewModel.loadProfiles.execute(result.value as List<*>)

                is ErrorResult -> flowOf(result)
            }
        }
        // emitAll suspends until the chosen flow completes. Under transformLatest, a newer
        // upstream value cancels it.
        flowCollector.emitAll(flow)
    }
}
