/*
 * Describes one shop subscription decoded by Moshi. The fields up to description are required, and
 * the rest are nullable with null defaults.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Decoding expiredAt into OffsetDateTime needs a Moshi adapter for that type, because Moshi has
 * none built in.
 */
data class ShopSubscriptionDto(

    @Json(name = "name")
    val name: String,

    @Json(name = "category")
    val category: String,

    @Json(name = "status")
    val status: String,

    @Json(name = "includedServices")
    val includedServices: List<ShopSubscriptionServiceDto>,

    @Json(name = "salesNumber")
    val salesNumber: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "teaser")
    val teaser: Boolean? = null,

    @Json(name = "tryForFreePeriod")
    val tryForFreePeriod: String? = null,

    @Json(name = "expiredAt")
    val expiredAt: OffsetDateTime? = null,

    @Json(name = "imageLink")
    val imageLink: String? = null
)
