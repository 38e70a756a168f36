package app.remote

import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.modules4.ScanConfig
import app.vehicle.delivery.NoVehicleIdentifier
import app.vehicle.delivery.VehicleIdentifier
import garage.render.VehicleIdentifierRepository
import kotlinx.coroutines.flow.first

/**
 * The selected vehicle's identifier (VIN or commission id), read from the identifier repository.
 */
class AccountRemote(private val identifiers: ScanConfig) {
    /**
     * The stored identifier as a success, or an error with [NoVehicleIdentifier] when none is selected.
     */
    suspend fun fetch(): SettledResult<VehicleIdentifier> {
        val identifier = (identifiers as VehicleIdentifierRepository).sharedIdentifiers.first()
        return if (identifier != null) SuccessResult(identifier) else ErrorResult(NoVehicleIdentifier)
    }

    /** The name its Java continuation (app.modules4 ModuleLoadContinuation) resumes. */
    suspend fun load(): SettledResult<VehicleIdentifier> = fetch()
}
