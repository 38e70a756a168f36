package app.measure

/**
 * How precisely a distance is shown: Low rounds more coarsely than High.
 */
enum class DistanceAccuracy {
    Low,
    High
}
