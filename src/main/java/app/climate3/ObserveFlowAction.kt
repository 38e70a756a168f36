package app.climate3

import app.action3.toFlow
import app.climate.JSupplier

/**
 * Suspends until the supplier flow completes, pushing each emitted state into the view model.
 */
internal suspend fun JSupplier.observeFlowAction(vm: ClimatePlanListViewModel) = toFlow().collect {
    vm.updateState(it as ChargingLimitState)
}
