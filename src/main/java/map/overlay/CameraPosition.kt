/*
 * Camera snapshot holding a location, zoom, a user-gesture flag and an integer radius.
 */
package map.overlay

data class CameraPosition(
    val location: GeoLocation,
    val zoom: Float,
    val isUserGesture: Boolean,
    val radius: Int
)
