package app.climate3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.toFlow
import app.climate.JSupplier
import app.measure.Percentage

/**
 * Suspends until the supplier flow completes, pushing each emitted state into the view model.
 */
internal suspend fun JSupplier.observeFlowAction(vm: ClimatePlanListViewModel) = toFlow().collect {
    vm.updateState { copy(chargingLimit = (it as Percentage).percentage) }
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
internal class ObserveFlowAction(private val source: JSupplier, private val vm: ClimatePlanListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.observeFlowAction(vm)
    }
}
