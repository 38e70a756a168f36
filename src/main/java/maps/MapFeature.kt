package maps

/**
 * Values as the app names them.
 */
enum class MapFeature {
    Poi,
    Search,
    Route,
    Charger,
    Parking,
    Address,
    Destination,
    Trip,
    None,
    Drawer,
}
