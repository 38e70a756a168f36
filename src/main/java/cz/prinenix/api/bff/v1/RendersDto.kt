/*
 * Pairs plain renders with composite renders in two non-nullable lists.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class RendersDto(
    @Json(name = "renders")
    val renders: List<RenderDto>,
    @Json(name = "compositeRenders")
    val compositeRenders: List<CompositeRenderDto>
)
