package app.alerts;

/**
 * Whether the car's window of manoeuvre commands is full.
 */
public enum WindowStatus {
    NOT_FULL,
    FULL
}
