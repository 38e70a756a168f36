/*
 * Requests a wake-up of the VIN through the loader's next item without the extra argument, and
 * returns its result.
 */
package app.wakeup

import app.vehicle.wakeup.WakeUpRepository

class WakeUpVehicleCoroutine(private val wakeUpRepository: WakeUpRepository, private val vin: String) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return wakeUpRepository.loader.loadNext().requestVehicleWakeUp(vin)
    }
}
