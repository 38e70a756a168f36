/*
 * A composite render row with optional modification settings.
 */
package app.render.db

data class CompositeRenderEntity(
    val id: Long,
    val vehicleId: String,
    val vehicleType: String,
    val viewType: String,
    val modifications: CompositeRenderModificationsEntity?
)
