package app.flow8

import app.places2.ExtendedVenue
import map.overlay.GeoLocation

/** The latitude in degrees under the short name the map code uses. */
val GeoLocation.lat: Double
    get() = latitude

/** The longitude in degrees under the short name the map code uses. */
val GeoLocation.lng: Double
    get() = longitude

/** The venue's shapes (lines and areas) under the name its "list of items" goes by. */
val ExtendedVenue.items: List<Any?>?
    get() = geometry
