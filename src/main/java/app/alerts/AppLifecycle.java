package app.alerts;

/**
 * Lifecycle state of the app as reported to the car.
 */
public enum AppLifecycle {
    NONE,
    RUNNING,
    BACKGROUND,
    RESIGNING,
    TERMINATING
}
