package app.reader

/** Why the car's parking position cannot be shown. */
enum class ParkingScenario {
    VehiclePositionUnavailable,
    PrivacyMode,
    LocationDisabled,
    VehicleInMotion,
}
