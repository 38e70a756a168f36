/*
 * Wraps the single url field returned for a payment prescription.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class PaymentPrescriptionDto(
    @Json(name = "url") val url: String
)
