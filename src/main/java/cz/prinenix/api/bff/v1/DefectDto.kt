package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * The defect information.
 */
data class DefectDto(

    @Json(name = "text")
    val text: String? = null,
    @Json(name = "priority")
    val priority: String? = null,
    @Json(name = "icon")
    val icon: String? = null,
)
