package app.viewmodel6

import app.action3.currentValue
import app.flow15.ProcessingCollector
import app.trip.stats.StatusType

private suspend fun CheckoutViewModel.collectFuelPricesLambda(fuelType: StatusType) {
    // Collects only the current clock value, handing this model and the fuel type to the
    // collector.
    clock.currentValue().collect(ProcessingCollector(5, this, fuelType))
}

/** The fuel-price collection that RefreshOverviewAction starts in the view model's scope for the chosen fuel type. */
internal class CollectFuelPricesLambda(
    private val viewModel: CheckoutViewModel,
    private val fuelType: StatusType,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.collectFuelPricesLambda(fuelType)
}
