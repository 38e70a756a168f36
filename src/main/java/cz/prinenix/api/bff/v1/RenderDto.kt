package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A render image with its view point, type and order.
 *
 * @param url Location where the requested image is stored.
 * @param viewPoint The view point of the render.
 * @param type The render type that was received.
 * @param order Indicates the order in which images should be rendered.
 */

data class RenderDto(
    @Json(name = "url")
    val url: String,
    @Json(name = "viewPoint")
    val viewPoint: String,
    @Json(name = "type")
    val type: Type,
    @Json(name = "order")
    val order: Int,
) {

    /**
     * The different render types that can be received.
     *
     * Values: REAL, PERMANENT_FALLBACK, TEMPORARY_FALLBACK
     */

    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
        @Json(name = "REAL") REAL("REAL"),
        @Json(name = "PERMANENT_FALLBACK") PERMANENT_FALLBACK("PERMANENT_FALLBACK"),
        @Json(name = "TEMPORARY_FALLBACK") TEMPORARY_FALLBACK("TEMPORARY_FALLBACK"),
    }
}
