/*
 * Moshi shape carrying a live-activity token with its token type, activity type and timestamp;
 * only vin is optional and defaults to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Moshi has no built-in java.time adapter, so reading timestamp needs an OffsetDateTime adapter
 * registered on the Moshi instance.
 */
data class LiveActivityTokenDto (

    @Json(name = "activityToken")
    val activityToken: String,

    @Json(name = "activityTokenType")
    val activityTokenType: String,

    /**
     * Type of the live activity.
     */
    @Json(name = "activityType")
    val activityType: String,

    @Json(name = "timestamp")
    val timestamp: OffsetDateTime,

    @Json(name = "vin")
    val vin: String? = null

)
