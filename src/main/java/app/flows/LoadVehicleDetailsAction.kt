package app.flows

import app.action3.SuspendHandler
import app.commission.query.OrderedVehicleSync
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.EmptyProfile
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult

/**
 * Loads [OrderedVehicle] based on selected vehicle.
 */
public class LoadVehicleDetailsAction(
    private val vehicleLoader: LoadVehicleAction,
    private val vehicleStore: OrderedVehicleSync,
) : SuspendHandler<Unit, Result<*>> {
    override suspend fun handle(input: Unit): Result<*> = loadVehicleDetails()

    public suspend fun loadVehicleDetails(): Result<*> {
        // Load vehicle id.
        return when (val identifier = vehicleLoader.loadVehicle()) {
            is SuccessResult -> {
                // Safe to cast, because LoadVehicleAction wraps only a CommissionId in a
                // SuccessResult.
                val commissionId = (identifier.value as CommissionId).value
                // Load vehicle by commission id.
                val vehicle = vehicleStore.loadVehiclesByCommission(commissionId)
                // Return result or error.
                when (vehicle) {
                    // A selected commission id with no stored vehicle becomes EmptyProfile, which
                    // differs from having nothing selected.
                    null -> ErrorResult(EmptyProfile())
                    else -> SuccessResult(vehicle)
                }
            }

            is ErrorResult -> {
                // We pass through.
                identifier
            }
            // Loading passes through as well.
            else -> identifier
        }
    }
}
