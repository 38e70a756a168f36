package app.climate4

/**
 * The car seats screen's steering wheel side (the seat drawn with the wheel), in the order the
 * climate status' steering wheel position maps onto it: left, right, unknown.
 */
enum class OpeningHoursMap {
    Left,
    Right,
    Unknown,
}
