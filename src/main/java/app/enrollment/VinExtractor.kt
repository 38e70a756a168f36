package app.enrollment

import app.action3.Producer
import app.vehicle.delivery.Vin

class VinExtractor : (String) -> Vin? {
    override fun invoke(input: String): Vin? {
        val vin = findVin(input)

        // Wraps only a found match, so no Vin is built from unmatched input.
        return if (vin != null) Vin(vin) else null
    }

    // A VIN is 17 characters long: a known prefix, eight characters and six trailing digits.
    fun findVin(input: String): String? {
        return Regex("(TMB|BSK)[A-HJ-NPR-Z\\d]{8}\\d{6}")
            .find(input)
            ?.value
    }
}
