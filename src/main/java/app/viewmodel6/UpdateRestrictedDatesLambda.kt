/*
 * Marks the dates that already have prices as restricted, except the date of the price being
 * edited, so it stays selectable.
 */
package app.viewmodel6

import app.trip.stats.FuelPrice

internal suspend fun CheckoutViewModel.updateRestrictedDatesLambda(priceOptions: List<FuelPrice>) {
    val restrictedDates = priceOptions
        .map { option -> option.date }
        .toMutableList()

    if (state.fuelPrice?.date != null) {
        restrictedDates.remove(state.fuelPrice?.date)
    }

    setState { copy(restrictedDates = restrictedDates) }
}
