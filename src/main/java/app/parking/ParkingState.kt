package app.parking

/**
 * Values as the app names them.
 */
enum class ParkingState {
    PARKING_FINISHED,
    DRIVE,
    PARKING_FAILED,
    // The screens the other copies (control, maneuver, model, app.parking.model) named.
    CONNECTION_ESTABLISHMENT,
    SCENARIO_SELECTION,
    TOUCH_DIAGNOSIS,
    DRIVE_ACTIVATION,
    DRIVE_CORRECTION
}
