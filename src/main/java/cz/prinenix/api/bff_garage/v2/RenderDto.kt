/*
 * Describes one vehicle render image for Moshi JSON mapping: its URL, viewpoint, an integer order
 * and a type saying whether it is real or a fallback.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class RenderDto(
    @Json(name = "url") val url: kotlin.String,
    /**
     * Describes the point of view from which the render is captured.
     */
    @Json(name = "viewPoint") val viewPoint: kotlin.String,
    @Json(name = "type") val type: Type,
    @Json(name = "order") val order: kotlin.Int,
) {
    @JsonClass(generateAdapter = false)
    enum class Type(val value: kotlin.String) {
        @Json(name = "REAL") REAL("REAL"),
        @Json(name = "PERMANENT_FALLBACK") PERMANENT_FALLBACK("PERMANENT_FALLBACK"),
        @Json(name = "TEMPORARY_FALLBACK") TEMPORARY_FALLBACK("TEMPORARY_FALLBACK")
    }
}
