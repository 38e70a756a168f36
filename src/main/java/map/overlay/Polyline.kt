/*
 * Line path kept as an ordered, mutable ArrayList of locations.
 */
package map.overlay

data class Polyline(
    val points: ArrayList<GeoLocation>
)
