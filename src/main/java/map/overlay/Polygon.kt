/*
 * Polygon with an id, its list of vertices and two boolean flags.
 */
package map.overlay

data class Polygon(
    val id: String,
    val points: List<GeoLocation>,
    val isPrimary: Boolean,
    val isLocation: Boolean
)
