/*
 * JSON model of four optional pixel offsets, one per side; a side missing from the JSON stays
 * null.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class AdjustSpaceInPxDto(
    @param:Json(name = "top")
    val top: Int? = null,
    @param:Json(name = "bottom")
    val bottom: Int? = null,
    @param:Json(name = "left")
    val left: Int? = null,
    @param:Json(name = "right")
    val right: Int? = null,
)
