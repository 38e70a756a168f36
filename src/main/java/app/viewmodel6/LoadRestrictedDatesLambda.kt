package app.viewmodel6

import app.screens2.collectAndLoad
import app.trip.stats.StatusType

private suspend fun CheckoutViewModel.loadRestrictedDatesLambda(fuelType: StatusType) {
    // Each emitted list of prices recomputes the dates that cannot be picked.
    ratePolicy
        .execute(fuelType)
        .collectAndLoad { r -> updateRestrictedDatesLambda(r as List<app.trip.stats.FuelPrice>) }
}
