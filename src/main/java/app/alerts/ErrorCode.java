package app.alerts;

/**
 * Result code with which the car ends a manoeuvre session.
 */
public enum ErrorCode {
    NO_ERROR,
    FINISHED,
    CANCEL,
    PROTOCOL_ERROR,
    INTERNAL_ERROR
}
