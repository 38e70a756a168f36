/*
 * Describes one parking session for Moshi JSON mapping: id, location summary, currency and start
 * and stop times are required, while priceAmount and licencePlate default to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class ParkingSessionDto(
    @Json(name = "id") val id: kotlin.String,
    @Json(name = "location") val location: ParkingLocationSummaryDto,
    @Json(name = "priceCurrency") val priceCurrency: kotlin.String,
    @Json(name = "startTime") val startTime: OffsetDateTime,
    @Json(name = "stopTime") val stopTime: OffsetDateTime,
    @Json(name = "priceAmount") val priceAmount: kotlin.Float? = null,
    @Json(name = "licencePlate") val licencePlate: kotlin.String? = null
) {

}
