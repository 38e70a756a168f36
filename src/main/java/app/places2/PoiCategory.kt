package app.places2

/**
 * Amenities near a charging station that the filter can ask for.
 */
enum class PoiCategory : Configurable {
    Shopping,
    Dining,
    Entertainment,
    Fuel
}
