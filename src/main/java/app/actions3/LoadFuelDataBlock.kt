package app.actions3

import app.charging10.FetchFuelPricesCall
import app.charging10.TripStatisticsErrorMapper
import app.di33.DispatchLambda as ResponseMapper
import app.flow15.FuelDataFlowProvider
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.trip.stats.StatusType
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * What FuelDataFlowProvider does with each account result (in its transformLatest): for the car's VIN
 * it loads the fuel prices of [fuelType] and emits them as FuelPrice rows (response mapper 11), a
 * failed load as the fuel price error its code names; an account error is emitted as it came.
 */
class LoadFuelDataBlock(
    completion: Continuation<*>?,
    private val provider: FuelDataFlowProvider,
    private val fuelType: StatusType,
    arity: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, account: Any?) {
        if (account !is SuccessResult<*>) {
            collector.emit(account)
            return
        }
        val vin = (account.value as Vin).value
        val repository = provider.repository
        val result = repository.client.fetch({ FetchFuelPricesCall(repository, vin, fuelType)() }, ResponseMapper(11), null)
        collector.emit(if (result is ErrorResult) TripStatisticsErrorMapper(repository, 0)(result) else result)
    }
}
