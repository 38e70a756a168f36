/*
 * Route stop that is never clustered and always sits on the TOP layer.
 */
package map.overlay

data class General(
    override val id: String,
    override val location: GeoLocation
) : RouteStop(clustered = false, layer = OverlayLayer.TOP)
