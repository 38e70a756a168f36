package app.climate3

import app.action3.toFlow
import app.flow3.SuccessResult
import app.ui9.update
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClimatePlanViewModel.initTimersAction(scope: CoroutineScope) {
    // Rebuilds the plan state from current fields but keeps the existing loadingState.
    scope.update { currentState ->
        PlanState(planId, name, result.models, currentSelection, currentTabIndex = currentTabIndex, loadingState = currentState.loadingState)
    }
    statusForwarder.emitStatus(SuccessResult(result))
    // Only creates the flow; nothing collects it here.
    source.toFlow()
}
