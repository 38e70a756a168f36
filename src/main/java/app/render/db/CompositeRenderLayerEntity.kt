/*
 * One layer URL with its owning render id and order value.
 */
package app.render.db

data class CompositeRenderLayerEntity(
    val id: Long,
    val renderId: Long,
    val url: String,
    val order: Int
)
