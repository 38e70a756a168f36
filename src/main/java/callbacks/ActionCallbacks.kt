package callbacks

import app.charging.ui2.TemperatureViewModel
import app.emitter.AcAction
import app.emitter.OperationRequest

/**
 * The loading callbacks that the view models hand ChargeStatusHelper for one operation request, by [kind] (the form
 * Java builds them in): kind 20, the charge settings' ([TemperatureViewModel]) saving flag of the request's setting,
 * the target temperature's for a target temperature request, else the minimum charge level's.
 */
class ActionCallbacks(private val kind: Int, private val owner: Any?, private val request: Any?) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        when (kind) {
            20 -> {
                val viewModel = owner as TemperatureViewModel
                val state = viewModel.readState.value
                viewModel.setState(
                    if ((request as OperationRequest).operation == AcAction.SetTargetTemperature) {
                        state.copy(isTargetTemperatureSaving = loading)
                    } else {
                        state.copy(isMinChargeLevelSaving = loading)
                    },
                )
            }
            else -> throw IllegalArgumentException("No ActionCallbacks kind $kind")
        }
    }
}
