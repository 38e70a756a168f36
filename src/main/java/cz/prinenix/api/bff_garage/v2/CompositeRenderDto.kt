/*
 * JSON model of a render made of a list of RenderDto layers for a named view type, with optional
 * modifications.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class CompositeRenderDto(
    @param:Json(name = "layers")
    val layers: List<RenderDto>,
    @param:Json(name = "viewType")
    val viewType: String,
    @param:Json(name = "modifications")
    val modifications: RenderModificationsDto? = null,
)
