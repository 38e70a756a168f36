/*
 * Marks an area as a Marker built from an ordered list of GeoLocation values tagged with a
 * ParkingType.
 */
package app.places2

import map.overlay.GeoLocation

data class Polygon(
    val locations: List<GeoLocation>,
    val parkingType: ParkingType
) : Marker
