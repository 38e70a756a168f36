package app.flow10

import app.account2.AccountSession
import app.account2.UserProfileFetcher
import app.charging8.ServiceBinding
import app.charging8.UpdateQuadaRiaAction
import app.charging9.QuadaRia
import app.events6.EventEmitter
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.power.ChargingDialogFlow
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The charging schedule screen's handler (its view model's calendarRepository), built from the same
 * five dependencies as the other flow10 handlers (the charging module's definition kind 6): the
 * charging profile detail's save.
 */
class ActionFlowFactory(
    val fetcher: UserProfileFetcher,
    val binding: ServiceBinding,
    val emitter: EventEmitter,
    val holder: ChargingDialogFlow,
    val factory: AccountSession,
) {
    /**
     * Sends [profile] as the account's vehicle's charging profile, as FlowFactory sets the charge mode: its profile
     * is fetched (a failure goes to the account flow), then the profile's update call runs (a failure is shown by
     * the charging dialogs). Emits the settled result.
     */
    fun flowFor(profile: QuadaRia): Flow<Any?> = flow {
        when (val vehicle = fetcher.fetchProfile()) {
            is SuccessResult<*> -> {
                val vin = (vehicle.value as DeliveredVehicle).vin.value
                val result = binding.store.execute { UpdateQuadaRiaAction(binding, vin, profile).execute() }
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
