/*
 * Holds an API error read from JSON with Moshi: an optional code from a fixed set plus an optional
 * free-text message, both null by default. Each code constant repeats its wire string twice, once
 * in @Json for mapping and once in value for code that needs the text.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Error description
 */
data class ErrorDescriptionDto(

    @Json(name = "errorCode") val errorCode: ErrorDescriptionDto.ErrorCode? = null,

    @Json(name = "message") val message: kotlin.String? = null

) {

    /**
     * Values: UNKNOWN,CAPABILITY_DISABLED_BY_USER,INSUFFICIENT_BATTERY_LEVEL,EXACTLY_TWO_TIMERS_REQUIRED,VEHICLE_IN_DEEP_SLEEP,NUMBER_OF_OPERATIONS_EXHAUSTED,UNPROCESSABLE_REQUEST,UNAVAILABLE_VEHICLE_INFORMATION
     */
    @JsonClass(generateAdapter = false)
    enum class ErrorCode(val value: kotlin.String) {
        /**
         * UNKNOWN is an ordinary listed constant, chosen only when the JSON holds that exact
         * string, not as a fallback for unlisted codes.
         */
        @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
        @Json(name = "CAPABILITY_DISABLED_BY_USER") CAPABILITY_DISABLED_BY_USER("CAPABILITY_DISABLED_BY_USER"),
        @Json(name = "INSUFFICIENT_BATTERY_LEVEL") INSUFFICIENT_BATTERY_LEVEL("INSUFFICIENT_BATTERY_LEVEL"),
        @Json(name = "EXACTLY_TWO_TIMERS_REQUIRED") EXACTLY_TWO_TIMERS_REQUIRED("EXACTLY_TWO_TIMERS_REQUIRED"),
        @Json(name = "VEHICLE_IN_DEEP_SLEEP") VEHICLE_IN_DEEP_SLEEP("VEHICLE_IN_DEEP_SLEEP"),
        @Json(name = "NUMBER_OF_OPERATIONS_EXHAUSTED") NUMBER_OF_OPERATIONS_EXHAUSTED("NUMBER_OF_OPERATIONS_EXHAUSTED"),
        @Json(name = "UNPROCESSABLE_REQUEST") UNPROCESSABLE_REQUEST("UNPROCESSABLE_REQUEST"),
        @Json(name = "UNAVAILABLE_VEHICLE_INFORMATION") UNAVAILABLE_VEHICLE_INFORMATION("UNAVAILABLE_VEHICLE_INFORMATION")
    }
}
