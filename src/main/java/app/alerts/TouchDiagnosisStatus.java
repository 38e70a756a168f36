package app.alerts;

/**
 * Progress of the touch diagnosis that the car asks for before a manoeuvre.
 */
public enum TouchDiagnosisStatus {
    INIT,
    ACTION_NOT_STARTED,
    ACTION_STARTED,
    UNACCEPTED
}
