/*
 * One equipment entry mapped by Moshi: name and video URL are required, while description and
 * thumbnail stay optional.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleEquipmentDto(
    @Json(name = "name") val name: String,
    @Json(name = "videoUrl") val videoUrl: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "videoThumbnailUrl") val videoThumbnailUrl: String? = null,
)
