/*
 * Loads the profile of the currently selected vehicle: a VIN is fetched from PartnerService, and a
 * commission ID is loaded through OrderedVehicleSync. A null from either service becomes an
 * ErrorResult with EmptyProfile, while having no selected identifier gives an ErrorResult with a
 * plain Exception. DealerLookup calls loadVehicle directly.
 */
package app.flow6

import app.action3.SuspendHandler
import app.collect.FlowUtils
import app.commission.query.OrderedVehicleSync
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.vehicle.delivery.CommissionHolder
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.EmptyProfile
import app.vehicle.delivery.Vin
import garage.render.VehicleIdentifierRepository
import app.vehicle7.PartnerService
import app.modules4.ScanConfig

class VehicleDealerLoader(
    private val api: PartnerService,
    private val client: OrderedVehicleSync,
    private final val source: ScanConfig
) : SuspendHandler<Unit, Result<CommissionHolder>> {
    suspend fun loadVehicle(): SettledResult<CommissionHolder> {
        // Uses the identifier that FlowUtils.latestOrNull gives from the shared flow; the source
        // must be a VehicleIdentifierRepository, or the cast throws.
        val vehicleIdentifier = FlowUtils.latestOrNull((this.source as VehicleIdentifierRepository).sharedIdentifiers)
        val result: SettledResult<CommissionHolder> = when (vehicleIdentifier) {
            // Returns at once with a plain Exception, unlike the EmptyProfile errors below.
            null -> return ErrorResult(Exception("There is no selected vehicle id"))
            is Vin -> {
                val deliveredVehicle = this.api.fetch(vehicleIdentifier.value)
                if (deliveredVehicle == null) ErrorResult(EmptyProfile()) else SuccessResult(deliveredVehicle)
            }
            is CommissionId -> {
                val orderedVehicle = this.client.loadVehiclesByCommission(vehicleIdentifier.value)
                if (orderedVehicle == null) ErrorResult(EmptyProfile()) else SuccessResult(orderedVehicle)
            }
            else -> ErrorResult(EmptyProfile())
        }
        return result
    }

    override suspend fun handle(unit: Unit) = loadVehicle()
}
