package app.viewmodel6

import app.screens2.collectAndLoad
import app.trip.stats.StatusType

private suspend fun CheckoutViewModel.loadRestrictedDatesLambda(fuelType: StatusType) {
    // Each emitted list of prices recomputes the dates that cannot be picked.
    ratePolicy
        .execute(fuelType)
        .collectAndLoad { result -> if (result is app.flow3.SuccessResult<*>) updateRestrictedDatesLambda(result.value as List<app.trip.stats.FuelPrice>) }
}

/** The restricted-dates load that RefreshOverviewAction starts in the view model's scope for the chosen fuel type. */
internal class LoadRestrictedDatesLambda(
    private val viewModel: CheckoutViewModel,
    private val fuelType: StatusType,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadRestrictedDatesLambda(fuelType)
}
