package app.alerts;

/**
 * What the parking assistant is doing with the car.
 */
public enum ParkingMode {
    NONE,
    PARKING,
    PAUSE_PARKING,
    UNDOING,
    FORWARD,
    BACKWARD
}
