/*
 * Vehicle position as an unclustered route stop on the TOP layer.
 */
package map.overlay

data class Vehicle(
    override val id: String,
    override val location: GeoLocation,
    val isPrimary: Boolean
) : RouteStop(clustered = false, layer = OverlayLayer.TOP)
