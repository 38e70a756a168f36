/*
 * Moshi-mapped settings for adjusting a render: pixel spacing, a height that has a Kotlin default
 * of 270, a horizontal flip flag and an anchor side.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class RenderModificationsDto(
    @Json(name = "adjustSpaceInPx")
    val adjustSpaceInPx: AdjustSpaceInPxDto,
    @Json(name = "densityIndependentHeight")
    val densityIndependentHeight: Int = 270,
    @Json(name = "flipHorizontal")
    val flipHorizontal: Boolean,
    @Json(name = "anchorTo")
    val anchorTo: AnchorTo
) {
    /**
     * Each constant's value string equals its JSON name, so code reading value gets the same text
     * that Moshi reads and writes.
     */
    @JsonClass(generateAdapter = false)
    enum class AnchorTo(val value: String) {
        @Json(name = "LEFT")
        LEFT("LEFT"),

        @Json(name = "RIGHT")
        RIGHT("RIGHT"),

        @Json(name = "CENTER")
        CENTER("CENTER")
    }
}
