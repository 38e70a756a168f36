package app.climate6

/**
 * What heats the car: the traction battery (the backend's ELECTRIC) or the fuel-burning auxiliary
 * heater (AUTOMATIC).
 */
enum class HeaterSource {
    Battery,
    Fuel,
    Unknown,
}
