/*
 * Requests a wake-up of the VIN through the loader's next item with true passed, and returns its
 * result.
 */
package app.wakeup

import app.vehicle.wakeup.WakeUpRepository

class ForcedWakeUpVehicleCoroutine(private val wakeUpRepository: WakeUpRepository, private val vin: String) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return wakeUpRepository.loader.loadNext().requestVehicleWakeUp(vin, true)
    }
}
