package app.climate4

import app.logging.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Loads the plan selected in the plan state and hands it to the view model.
 */
class ObserveScheduleJob(private val viewModel: PlanEditViewModel) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run(scope: CoroutineScope) {
        logDebug(scope) { "Observing selected plan" }
        // Null selections are skipped; flatMapLatest cancels loading an earlier plan once another
        // id is selected.
        viewModel.planState
            .map { it.selectedPlanId }
            .filterNotNull()
            .flatMapLatest { viewModel.loadPlan(it) }
            .collect { viewModel.onPlanLoaded(it) }
    }
}
