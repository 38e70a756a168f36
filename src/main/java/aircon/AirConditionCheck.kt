/*
 * Decides whether the air-conditioning setting is shown: it fetches the profile and answers true
 * only when the fetch succeeds and the returned vehicle has that setting visible. Both public
 * entry points run the same private check.
 */
package aircon

import app.account2.UserProfileFetcher
import app.action3.SuspendHandler
import app.ui10.isSettingVisibleFor
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.flow3.ErrorResult
import app.flow3.SuccessResult

internal class AirConditionCheck(
    private val repository: UserProfileFetcher,
) : SuspendHandler<Unit, Boolean> {
    override suspend fun handle(parameters: Unit): Boolean {
        return isAirConditionActive()
    }

    /** The check under the name its Java continuation resumes. */
    suspend fun check(): Boolean = isAirConditionActive()

    private suspend fun isAirConditionActive(): Boolean {
        val result = repository.fetchProfile()
        // A failed fetch yields false rather than an exception. Any other result kind throws
        // NoWhenBranchMatchedException.
        return when (result) {
            is ErrorResult -> false

            is SuccessResult<*> -> {
                // A success value that is not a DeliveredVehicle throws ClassCastException here.
                val vehicle = result.value as DeliveredVehicle
                vehicle.isSettingVisibleFor(CapabilityId.AirConditioning)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
