/*
 * Holds one fueling session in JSON form; the four String fields are required, while price, fuel,
 * time, quantity and station may be absent and default to null.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Moshi has no built-in OffsetDateTime adapter, so dateTime needs one registered.
 */
data class FuelingSessionDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "locationId")
    val locationId: String,
    @Json(name = "formattedCardName")
    val formattedCardName: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "price")
    val price: FuelingSessionPriceDto? = null,
    @Json(name = "fuelName")
    val fuelName: String? = null,
    @Json(name = "dateTime")
    val dateTime: OffsetDateTime? = null,
    @Json(name = "quantityUnit")
    val quantityUnit: String? = null,
    @Json(name = "quantity")
    val quantity: Double? = null,
    @Json(name = "gasStation")
    val gasStation: GasStationSummaryDto? = null,
)
