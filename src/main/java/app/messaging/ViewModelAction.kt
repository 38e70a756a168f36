package app.messaging

import app.climate4.ClimateViewModel
import app.emitter.OperationRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that hands a view model the values its setting flows report; [kind] says which view
 * model and what it does (the only kind built is 15: HeatingFlagsCombiner's operation reports of
 * the climate settings, each of which ends the loading of the setting it reports on, as
 * ClimateViewModel.stateForAction clears it).
 */
class ViewModelAction(private val viewModel: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            15 -> {
                val climate = viewModel as ClimateViewModel
                climate.setState(climate.stateForAction((value as OperationRequest).operation))
            }
            else -> throw IllegalStateException("No ViewModelAction kind $kind")
        }
    }
}
