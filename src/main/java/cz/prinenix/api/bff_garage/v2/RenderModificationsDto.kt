/*
 * Describes how a render is adjusted for display: spacing in pixels, a density-independent height,
 * horizontal flipping and the side it anchors to.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the four properties has a default, so each must be supplied.
 */
data class RenderModificationsDto(
    @Json(name = "adjustSpaceInPx") val adjustSpaceInPx: AdjustSpaceInPxDto,
    @Json(name = "densityIndependentHeight") val densityIndependentHeight: kotlin.Int,
    @Json(name = "flipHorizontal") val flipHorizontal: kotlin.Boolean,
    @Json(name = "anchorTo") val anchorTo: AnchorTo,
) {
    /**
     * LEFT, RIGHT, or CENTER.
     */
    @JsonClass(generateAdapter = false)
    enum class AnchorTo(val value: kotlin.String) {
        @Json(name = "LEFT") LEFT("LEFT"),
        @Json(name = "RIGHT") RIGHT("RIGHT"),
        @Json(name = "CENTER") CENTER("CENTER")
    }
}
