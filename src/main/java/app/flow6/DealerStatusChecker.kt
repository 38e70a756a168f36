/*
 * Derives a delivery state from the shared vehicle identifier: a VIN means the vehicle is
 * delivered, a commission ID means it is ordered, and any other outcome is reported as an error.
 */
package app.flow6

import app.action3.SuspendHandler
import app.collect.FlowUtils
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.NoVehicleIdentifier
import app.vehicle.delivery.Vin
import delivery.DeliveryState
import garage.render.VehicleIdentifierRepository
import app.modules4.ScanConfig

class DealerStatusChecker(
    private val source: ScanConfig
) : SuspendHandler<Unit, Result<DeliveryState>> {
    suspend fun checkStatus(): Result<DeliveryState> {
        // The source must be a VehicleIdentifierRepository; FlowUtils.firstOrNull picks the
        // identifier from its shared identifiers flow.
        val vehicleIdentifier = FlowUtils.firstOrNull((this.source as VehicleIdentifierRepository).sharedIdentifiers)
        val result: Result<DeliveryState> = when (vehicleIdentifier) {
            // A missing identifier and any unmatched identifier type both give
            // NoVehicleIdentifier.
            null -> ErrorResult(NoVehicleIdentifier)
            is Vin -> SuccessResult(DeliveryState.Delivered)
            is CommissionId -> SuccessResult(DeliveryState.Ordered)
            else -> ErrorResult(NoVehicleIdentifier)
        }
        return result
    }

    override suspend fun handle(unit: Unit) = checkStatus()
}
