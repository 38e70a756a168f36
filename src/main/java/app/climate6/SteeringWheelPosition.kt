package app.climate6

/**
 * On which side the car's steering wheel is, which decides the seat heating layout.
 */
enum class SteeringWheelPosition {
    Left,
    Right,
    Unknown,
}
