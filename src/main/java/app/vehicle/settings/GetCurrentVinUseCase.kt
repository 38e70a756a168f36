package app.vehicle.settings

import app.modules4.ScanConfig
import app.vehicle.delivery.Vin
import garage.render.VehicleIdentifierRepository
import kotlinx.coroutines.flow.first

/**
 * The VIN of the car whose licence plate the pay-to-fuel plate step (app.dispatch5.VehicleEditViewModel) edits: the
 * chosen car (the vehicle identifier repository's, [ScanConfig]), whose plate the account details show (their user
 * flow reads the same identifier); an empty VIN while no car, or only an ordered one (a commission id), is chosen.
 */
class GetCurrentVinUseCase(private val identifiers: ScanConfig) {
    suspend operator fun invoke(): Vin = (identifiers as VehicleIdentifierRepository).sharedIdentifiers.first() as? Vin ?: Vin("")
}
