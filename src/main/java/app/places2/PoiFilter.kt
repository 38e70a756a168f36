package app.places2

/**
 * Order of the places in a category's list.
 */
enum class PoiFilter {
    Distance,
    Price
}
