package app.alerts;

/**
 * What the user asked for on the parking screen.
 */
public enum UserAction {
    STOP,
    STOP_ENGINE,
    CLOSE_SCREEN,
    STOP_AND_CLOSE_SCREEN,
    RECONNECT
}
