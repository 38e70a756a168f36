/*
 * Price of a fueling session: total is required, currency and pricePerUnit may be null.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class FuelingSessionPriceDto(
    @Json(name = "total")
    val total: Double,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "pricePerUnit")
    val pricePerUnit: Double? = null,
)
