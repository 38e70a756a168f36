package app.wakeup

class ForcedWakeUpVehicleCoroutine(private val wakeUpRepository: CarStatus, private val vin: String) :
    suspend () -> Any? {
    /**
     * Same request as the plain wake-up, but with the extra argument set to true.
     */
    override suspend fun invoke(): Any? {
        return wakeUpRepository.loader.loadNext().requestVehicleWakeUp(vin, true)
    }
}
