/*
 * Carries a parking price quote mapped by Moshi from JSON keys of the same names, including a stop
 * time as an OffsetDateTime and a duration kept as raw text.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * The last two fields, priceBreakdown and providerInfo, default to null, so a quote can be built
 * without them.
 */
data class ParkingPriceDto(
    @Json(name = "priceAmount") val priceAmount: kotlin.Float,
    @Json(name = "priceCurrency") val priceCurrency: kotlin.String,
    @Json(name = "stopTime") val stopTime: OffsetDateTime,
    @Json(name = "parkingDuration") val parkingDuration: kotlin.String,
    @Json(name = "stopTimeAdjusted") val stopTimeAdjusted: kotlin.Boolean,
    @Json(name = "priceBreakdown") val priceBreakdown: ParkingPriceBreakdownDto? = null,
    @Json(name = "providerInfo") val providerInfo: ParkingPriceProviderInfoDto? = null
) {

}
