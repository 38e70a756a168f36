/*
 * Charger stop that goes on the TOP layer when isPrimary and on BOTTOM otherwise; availability may
 * be null.
 */
package map.overlay

data class Charger(
    override val id: String,
    override val location: GeoLocation,
    override val clustered: Boolean,
    val drawableId: Int,
    val isPrimary: Boolean,
    val availability: String?,
) : RouteStop(clustered, layer = if (isPrimary) OverlayLayer.TOP else OverlayLayer.BOTTOM)
