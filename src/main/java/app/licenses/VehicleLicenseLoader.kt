/*
 * Fetches the account and, on success, emits all license events for the vehicle id taken from its
 * Vin; on failure it emits the account error and stops.
 */
package app.licenses

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class VehicleLicenseLoader(private val context: LicenseOwner) : suspend (FlowCollector<UiEvent<*>>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<UiEvent<*>>) {
        // A result that is neither ErrorResult nor SuccessResult throws
        // NoWhenBranchMatchedException.
        return when (val accountResult = context.accountFetcher.fetchAccount()) {
            is ErrorResult -> flow.emit(accountResult)
            is SuccessResult<*> -> {
                val vehicleId = (accountResult.value as Vin).value
                flow.emitAll(context.apiRepository.getLicenses(vehicleId))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
