/*
 * Wraps a single GeoLocation so that it can be used as an OptionalFeature.
 */
package app.places2

import map.overlay.GeoLocation

data class MapLocation(
    val location: GeoLocation
) : OptionalFeature
