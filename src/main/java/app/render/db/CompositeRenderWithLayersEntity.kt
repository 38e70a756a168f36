/*
 * Pairs a composite render row with the layers that belong to it.
 */
package app.render.db

data class CompositeRenderWithLayersEntity(
    val render: CompositeRenderEntity,
    val layers: List<CompositeRenderLayerEntity>
)
