package app.flow10

import app.account2.AccountSession
import app.account2.UserProfileFetcher
import app.charging8.ServiceBinding
import app.charging8.UpdateChargeModeAction
import app.charging9.Item
import app.events6.EventEmitter
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.power.ChargingDialogFlow
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The charge mode setting of the charging modes screen (its view model's settings): built from the
 * same five dependencies as the other flow10 handlers (the charging module's definition kind 5).
 */
class FlowFactory(
    val fetcher: UserProfileFetcher,
    val binding: ServiceBinding,
    val emitter: EventEmitter,
    val holder: ChargingDialogFlow,
    val factory: AccountSession,
) {
    /**
     * Sets [chargeMode] on the account's vehicle: its profile is fetched (a failure goes to the
     * account flow), then the set-charge-mode call runs (a failure is shown by the charging dialogs).
     * Emits the settled result.
     */
    fun flowFor(chargeMode: Item): Flow<Any?> = flow {
        when (val vehicle = fetcher.fetchProfile()) {
            is SuccessResult<*> -> {
                val vin = (vehicle.value as DeliveredVehicle).vin.value
                val result = binding.store.execute { UpdateChargeModeAction(binding, vin, chargeMode).execute() }
                if (result is ErrorResult) holder.checkAndShow(result)
                emit(result)
            }
            is ErrorResult -> {
                factory.handleError(vehicle)
                emit(vehicle)
            }
            else -> emit(vehicle)
        }
    }
}
