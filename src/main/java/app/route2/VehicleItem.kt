package app.route2

import map.overlay.GeoLocation

/**
 * Where a route starts: a location, or a place known by its id with a title and subtitle to show.
 */
sealed class VehicleItem(
    location: GeoLocation?,
    title: String? = null,
    subtitle: String? = null,
) {
    open val config: GeoLocation? = location
    open val title: String? = title
    open val subtitle: String? = subtitle
}
