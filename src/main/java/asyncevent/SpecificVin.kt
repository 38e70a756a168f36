package asyncevent

import app.vehicle.delivery.Vin

/**
 * [VinParam] for specific [Vin] to collect data from.
 */
data class SpecificVin(val vin: Vin) : VinParam {

    /**
     * Prefixes the VIN with Specific so logs show the variant.
     */
    override fun toString(): String = "Specific(vin=$vin)"
}
