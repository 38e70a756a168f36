/*
 * Unclustered BOTTOM-layer route stop labelled by one letter; an omitted id becomes a SecureRandom
 * long.
 */
package map.overlay

import java.security.SecureRandom

data class RouteLetter(
    override val id: String = SecureRandom().nextLong().toString(),
    override val location: GeoLocation,
    val letter: Char,
    val isPrimary: Boolean = true
) : RouteStop(clustered = false, layer = OverlayLayer.BOTTOM)
