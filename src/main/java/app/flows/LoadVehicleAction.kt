/*
 * Fetches the account's selected vehicle identifier and narrows it to a CommissionId result.
 * handle and loadVehicle return the same thing. Any other identifier type becomes a not-selected
 * error, and fetch errors pass through unchanged.
 */
package app.flows

import app.action3.SuspendHandler
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.VehicleIdNotSelectedException
import app.vehicle.delivery.VehicleIdentifier
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.remote.AccountRemote

/**
 * Loads the selected vehicle (if any).
 */
public class LoadVehicleAction(
    private val repository: AccountRemote,
) : SuspendHandler<Unit, Result<*>> {
    override suspend fun handle(input: Unit): Result<*> = loadVehicle()

    public suspend fun loadVehicle(): Result<*> {
        val result = repository.fetch()
        return when (result) {
            // Success with identifier.
            is SuccessResult -> {
                // The success value must be a VehicleIdentifier, or the cast throws.
                when (val identifier = result.value as VehicleIdentifier) {
                    // Return result.
                    is CommissionId -> {
                        SuccessResult(identifier)
                    }
                    // No commission id was selected.
                    else -> ErrorResult(VehicleIdNotSelectedException.NOT_SELECTED)
                }
            }

            is ErrorResult -> {
                // The fetch error is returned as is, keeping its original cause.
                result
            }
        }
    }
}
