package app.climate3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.toFlow
import app.timer2.ChargingTime

/**
 * Shows each charging time handed to the screen (its start and end) until the flow ends, kept as [PlanDetailViewModel.initialValue]
 * (the id and switch the picked window is handed back with).
 */
internal suspend fun PlanDetailViewModel.loadStateAction() = supplier.toFlow().collect { newState ->
    initialValue = newState as ChargingTime
    updateState(currentState.copy(startTime = (newState as ChargingTime).startTime, endTime = newState.endTime))
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
internal class LoadStateAction(private val viewModel: PlanDetailViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadStateAction()
    }
}
