package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * The cost details.
 */
data class CostDetailsDto(

    @Json(name = "cost")
    val cost: Double? = null,
    @Json(name = "costCurrency")
    val costCurrency: String? = null,
    @Json(name = "pricePerUnit")
    val pricePerUnit: Float? = null,
)
