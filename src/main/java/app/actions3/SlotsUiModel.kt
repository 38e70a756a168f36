package app.actions3

import app.flow15.TripSupplier
import app.trip.stats.FuelPrice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A step of the fuel price save that [TripSupplier] builds over the account flow (transformLatest), chosen by
 * [kind]: kind 17 saves [price] for the car of each account result that arrives (FuelPriceRepository.insertFuelPrice)
 * and passes on what the save reports; a newer account result cancels the save still running. Any other kind
 * throws [IllegalStateException]. The first argument (a continuation in the built form) is not used.
 */
class SlotsUiModel(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val price: FuelPrice,
    private val owner: TripSupplier,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, account: Any?) {
        when (kind) {
            17 -> collector.emitAll(owner.repository.insertFuelPrice(account, price))
            else -> throw IllegalStateException("SlotsUiModel kind $kind")
        }
    }
}
