/*
 * Map geometry spanning a rectangle from its southwest corner to its northeast corner.
 */
package map.overlay

data class Bounds(
    val southwest: GeoLocation,
    val northeast: GeoLocation
) : MapGeometry()
