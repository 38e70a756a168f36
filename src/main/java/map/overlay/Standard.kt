/*
 * Route stop with an optional badge style; isPrimary puts it on the TOP layer, otherwise BOTTOM.
 */
package map.overlay

data class Standard(
    override val id: String,
    override val location: GeoLocation,
    override val clustered: Boolean,
    val drawableId: Int,
    val isPrimary: Boolean,
    val badgeColor: MarkerStyle?
) : RouteStop(clustered, layer = if (isPrimary) OverlayLayer.TOP else OverlayLayer.BOTTOM)
