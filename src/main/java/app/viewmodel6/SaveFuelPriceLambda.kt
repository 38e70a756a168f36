package app.viewmodel6

import app.action3.asFlow
import app.climate4.EffectCollector2
import app.actions3.SlotsUiModel
import app.flow15.RefreshFuelTypeAction
import app.flow15.TripFlowSupplier
import app.screens2.withCompletion
import app.screens2.withMinimumLoading
import app.trip.stats.FuelPrice
import app.flow3.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@Suppress("UNCHECKED_CAST")
private suspend fun CheckoutViewModel.saveFuelPriceLambda(priceToSave: FuelPrice) {
    val context = calendar

    calendar.settings
        .asFlow()
        .flatMapLatest { settings ->
            // A price with an id is one the list holds, edited (FuelCostState.buildFuelPrice keeps its id): TripFlowSupplier's
            // edit step changes it, where a save would add another from its day
            if (priceToSave.id != null) {
                flow<Result<Any?>> { SlotsUiModel(null, priceToSave, TripFlowSupplier(context.repository, context.store, context.state, context.settings), 14)(this as FlowCollector<Any?>, settings) }
            } else {
                context.driveStats.insertFuelPrice(settings, priceToSave)
            }
        }
        .withCompletion {
            // Runs after the insert completes so the fuel type data reflects the saved price.
            RefreshFuelTypeAction(context, priceToSave)()
        }
        .withMinimumLoading()
        .collect(EffectCollector2(this, 19))
}

/** Saves the fuel price the user entered (the trip statistics' save button). */
fun CheckoutViewModel.onUpdateFuelPrice(price: FuelPrice) {
    launch { saveFuelPriceLambda(price) }
}
