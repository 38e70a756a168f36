/*
 * A service partner reduced to an id and a map location, used as an OptionalFeature.
 */
package app.places2

import map.overlay.GeoLocation

data class SearchedServicePartner(val id: String, val location: GeoLocation) : OptionalFeature
