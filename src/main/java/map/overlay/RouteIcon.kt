/*
 * Unclustered route stop on the BOTTOM layer, primary unless told otherwise.
 */
package map.overlay

import app.R

import java.security.SecureRandom

data class RouteIcon(
    override val id: String = SecureRandom().nextLong().toString(),
    override val location: GeoLocation,
    val drawableId: Int = R.drawable.ev_station_white_24dp,
    val isPrimary: Boolean = true
) : RouteStop(clustered = false, layer = OverlayLayer.BOTTOM)
