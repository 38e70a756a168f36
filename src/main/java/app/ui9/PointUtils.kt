package app.ui9

import map.overlay.GeoLocation
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Great-circle geometry for the map's parking shapes: a parking line is drawn as a band of quads, each corner
 * found by moving a segment's end point sideways along a bearing.
 */
object PointUtils {

    /** Mean earth radius in metres. */
    private const val EARTH_RADIUS_M = 6_371_008.8

    /** How far each side of a parking line its band reaches, in metres (about half a parked car's width). */
    const val HALF_BAND_WIDTH_M = 3.0

    /**
     * The point [distance] from [start] along [bearing] (radians clockwise from north), on a spherical earth.
     */
    @JvmStatic
    @JvmOverloads
    fun destination(start: GeoLocation, bearing: Double, distance: Double = HALF_BAND_WIDTH_M): GeoLocation {
        val angular = distance / EARTH_RADIUS_M
        val lat1 = Math.toRadians(start.latitude)
        val lng1 = Math.toRadians(start.longitude)
        val lat2 = asin(sin(lat1) * cos(angular) + cos(lat1) * sin(angular) * cos(bearing))
        val lng2 = lng1 + atan2(sin(bearing) * sin(angular) * cos(lat1), cos(angular) - sin(lat1) * sin(lat2))
        // Longitude normalised to [-180, 180).
        val lngDeg = (Math.toDegrees(lng2) + 540.0) % 360.0 - 180.0
        return GeoLocation(Math.toDegrees(lat2), lngDeg)
    }
}
