package app.charging.ui2

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.toErrorState
import departure.DeparturePlan

/**
 * The departure plan's load as DeparturePlanObserver collects it (the events that the capability
 * steps pass on, a success reloading the plan through StateEffectCollector): loading raises the
 * loading flag, an error ends loading and refreshing and shows the error, a success ends them and
 * shows the plan.
 */
internal fun DepartureTimersViewModel.onDeparturePlanData(event: Any?) {
    val current = state
    setState(
        when (event) {
            is Loading -> current.copy(isLoading = true)
            is ErrorResult -> current.copy(error = event.toErrorState(stringResources), isLoading = false, isRefreshing = false)
            is SuccessResult<*> -> current.copy(departurePlan = event.value as DeparturePlan?, isLoading = false, isRefreshing = false)
            else -> current
        }
    )
}
