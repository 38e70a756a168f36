package app.velmetro.viewmodel

import androidx.lifecycle.viewModelScope
import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The arm of WakeUpFlowHandler.kt that callers in the build reach: kind 0 (VehicleWakeUpFlowJob,
 * the Velmetro predictive wake-up result). Kind 4 is built only by app.places3.FlowMapper, whose
 * only caller chain (PipelineStage.runCharging) is called by nothing; kinds 1 to 3 are built by no one.
 *
 * @param target View model the values are handled for
 * @param flag Requested state of the predictive wake-up switch
 * @param type Handler type
 */
class WakeUpFlowHandler(
    private val target: Any,
    private val flag: Boolean,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val viewModel = target as VelmetroViewModel
                val newState = when (val result = value as SettledResult<*>) {
                    is ErrorResult -> {
                        // The snackbar error is sent in a separate coroutine, so the state reset
                        // below does not wait for it.
                        viewModel.viewModelScope.launch {
                            viewModel.ChargeEventJob(result)
                        }
                        // Reset predictive wake-up switch to original state on error
                        viewModel.currentState.copy(isPredictiveWakeUpSwitchChecked = !flag)
                    }
                    is SuccessResult -> viewModel.currentState.copy(sendingPredictiveWakeUp = false)
                }
                viewModel.setState(newState)
            }
            else -> throw IllegalStateException("arm $type left out")
        }
    }
}
