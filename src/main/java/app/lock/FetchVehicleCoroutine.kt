/*
 * Reports whether the repository has a status for the given VIN each time it is invoked.
 */
package app.lock

import app.status.data.VehicleStatusRepository

class FetchVehicleCoroutine(private val repository: VehicleStatusRepository, private val vin: String) :
    suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return repository.hasStatus(vin)
    }
}
