/*
 * Groups render layers under one view type, with optional modifications that default to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class CompositeRenderDto(
    @Json(name = "layers") val layers: List<RenderDto>,
    @Json(name = "viewType") val viewType: String,
    @Json(name = "modifications") val modifications: RenderModificationsDto? = null,
)
