/*
 * Wraps one GeoLocation as a Marker, for a single map position.
 */
package app.places2

import map.overlay.GeoLocation

data class Point(
    val location: GeoLocation
) : Marker
