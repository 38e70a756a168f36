package app.actions3

import app.charging10.deleteFuelPrice
import app.charging10.FuelPriceRepository
import app.charging10.TripStatisticsCall
import app.di33.DispatchLambda as StatisticsMapper
import app.flow15.LoadSupplier
import app.flow15.StatisticsRequestKey
import app.flow15.TripFlowSupplier
import app.flow15.TripSupplier
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.trip.stats.FuelPrice
import app.trip.stats.TripStatisticsRange
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

/**
 * The steps of the trip statistics screens that the flow15 suppliers build over the account flow (transformLatest),
 * chosen by [kind]; a newer account result cancels the step still running, and a result that is not a success (the
 * account fetch loading or failed) is passed on unchanged:
 * - 17 (TripSupplier, [first] the FuelPrice): saves the price for the car of the account result
 *   (FuelPriceRepository.insertFuelPrice) and passes on what the save reports;
 * - 14 (TripFlowSupplier, [first] the FuelPrice): deletes the price (its id) from the car (deleteFuelPrice), as the
 *   fuel price list's step over that supplier implies (collectInputSuspend: its collector drops the price from the
 *   list on success); an edit is the save's (17: insertFuelPrice edits a price that has an id);
 * - 16 (LoadSupplier, [second] the StatisticsRequestKey): the trip statistics of the key's interval and offset for
 *   the car, served from the statistics source when it holds them, else loaded (TripStatisticsCall, mapped by the
 *   merged response mapper's kind 12) and each result stored in the source.
 * Any other kind throws [IllegalStateException]. The first argument (a continuation in the built form) is not used.
 */
@Suppress("UNCHECKED_CAST")
class SlotsUiModel(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, account: Any?) {
        when (kind) {
            17 -> collector.emitAll((second as TripSupplier).repository.insertFuelPrice(account, first as FuelPrice))
            14 -> collector.emitAll((second as TripFlowSupplier).repository.deleteFuelPrice(account, first as FuelPrice))
            16 -> {
                if (account !is SuccessResult<*>) return collector.emit(account)
                val supplier = first as LoadSupplier
                val key = second as StatisticsRequestKey
                val cached = supplier.state.statistics.first()[TripStatisticsRange(key.tripStatisticsIntervalType, key.offset)]
                if (cached is SuccessResult<*>) return collector.emit(cached)
                val holder = supplier.repository
                val vin = (account.value as Vin).value
                val call = TripStatisticsCall(FuelPriceRepository(holder.price, holder.rates), vin, key.tripStatisticsIntervalType, key.offset)
                val loaded = holder.price.callMapped(call, StatisticsMapper(12), null)
                    .onEach { supplier.state.updateStatistic(key.tripStatisticsIntervalType, key.offset, it as UiEvent<*>) }
                collector.emitAll(loaded)
            }
            else -> throw IllegalStateException("SlotsUiModel kind $kind")
        }
    }
}
