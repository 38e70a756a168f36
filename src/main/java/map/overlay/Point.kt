/*
 * Map geometry for one location paired with a zoom rate.
 */
package map.overlay

data class Point(
    val location: GeoLocation,
    val zoomRate: Float
) : MapGeometry()
