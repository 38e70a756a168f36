package app.flow.map

import app.action3.invoke
import app.ventilation.VentilationFlowState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Combines the active source with the active ventilation and plans request flows and collects the latest state.
 */
class PlanCollector(
    private val viewModel: ControlViewModel
) : suspend (CoroutineScope) -> Unit {
    // LaunchHandlers starts it from Java with a trailing completion argument, which is not needed here.
    constructor(viewModel: ControlViewModel, completion: Continuation<*>?) : this(viewModel)

   /**
    * Runs until cancelled, and each combined value is handed to onStateChange.
    */
   override suspend  operator fun invoke(scope: CoroutineScope) {

       // combine emits only after all three flows have emitted at least once, then again on any
       // change.
       combine(
                viewModel.activeSource(),
                viewModel.planSelector.flowForMode(VentilationFlowState.SolbeVo),
                viewModel.planSelector.flowForMode(VentilationFlowState.PlansRequest)
            ) { ventilation, plans, isLoading ->
                if (ventilation == null) {
                    // With no ventilation and no plans the map shows Loading; with plans but no
                    // ventilation it shows Disconnected.
                    if (plans == null) {
                        MapFlowState.Loading
                    } else {
                        MapFlowState.Disconnected(plans)
                    }
                } else {
                    // An active ventilation always gives Operate, even when plans are null, and
                    // the plans-request value drives the loading indicator.
                    MapFlowState.Operate(
                        vent = ventilation,
                        plans = plans,
                        showPlansLoad = isLoading
                    )
                }
            }
            .distinctUntilChanged()
            .collectLatest(viewModel::onStateChange)
    }
}
