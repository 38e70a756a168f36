package app.alerts;

/**
 * Why a running manoeuvre is paused.
 */
public enum PauseReason {
    NONE,
    MULTITOUCH_DETECTED
}
