package app.vehicle12

/**
 * The ways the vehicle's location can be shared: a Google Maps web link, or opening it in the
 * Google Maps or Mapy.cz app.
 */
enum class ShareLocationLinkType {
    GoogleMapsLink,
    GoogleMaps,
    MapyCz,
}
