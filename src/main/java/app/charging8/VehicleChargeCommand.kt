package app.charging8

import cz.prinenix.api.bff.v1.GarriVia

class VehicleChargeCommand(private val client: ServiceBinding, private val vin: String) {
    /**
     * The cast throws ClassCastException unless loadNext returns a GarriVia.
     */
    suspend fun execute() = (client.settings.loadNext() as GarriVia).startCharging(vin)
}
