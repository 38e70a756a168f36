package app.places2

/**
 * Whether a parking geometry marks a parking lot or a parking zone.
 */
enum class ParkingType {
    Location,
    Zone
}

/** A parking geometry. */
typealias Feature = Marker

/** A point geometry under its other name. */
typealias Point2 = Point
