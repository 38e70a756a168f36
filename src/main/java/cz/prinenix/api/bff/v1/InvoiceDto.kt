/*
 * Moshi shape for a price: currency is required, while amount may be absent and defaults to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class InvoiceDto (

    @Json(name = "priceCurrency")
    val priceCurrency: String,

    @Json(name = "priceAmount")
    val priceAmount: Float? = null

)
