package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Adjust space by providing values for a specific direction.
 *
 * @param top Top adjustment, in pixel.
 * @param bottom Bottom adjustment, in pixel.
 * @param left Left adjustment, in pixel.
 * @param right Right adjustment, in pixel.
 */


data class AdjustSpaceInPxDto (

    @Json(name = "top")
    val top: kotlin.Int? = null,

    @Json(name = "bottom")
    val bottom: kotlin.Int? = null,

    @Json(name = "left")
    val left: kotlin.Int? = null,

    @Json(name = "right")
    val right: kotlin.Int? = null

)
