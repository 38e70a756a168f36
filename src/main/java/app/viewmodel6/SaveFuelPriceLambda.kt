/*
 * Saves an entered fuel price: each settings value drives an insert, completion runs
 * RefreshFuelTypeAction for that price, and results pass through withMinimumLoading to
 * EffectCollector2.
 */
package app.viewmodel6

import app.action3.asFlow
import app.climate4.EffectCollector2
import app.flow15.RefreshFuelTypeAction
import app.screens2.withCompletion
import app.screens2.withMinimumLoading
import app.trip.stats.FuelPrice
import kotlinx.coroutines.flow.flatMapLatest

private suspend fun CheckoutViewModel.saveFuelPriceLambda(priceToSave: FuelPrice) {
    val context = calendar

    // flatMapLatest cancels an insert still running when settings emit again.
    calendar.settings
        .asFlow()
        .flatMapLatest { settings ->
            context.driveStats.insertFuelPrice(settings, priceToSave)
        }
        .withCompletion {
            RefreshFuelTypeAction(context, priceToSave)()
        }
        .withMinimumLoading()
        .collect(EffectCollector2(this, 19))
}

/** Saves the fuel price the user entered (the trip statistics' save button). */
fun CheckoutViewModel.onUpdateFuelPrice(price: FuelPrice) {
    launch { saveFuelPriceLambda(price) }
}
