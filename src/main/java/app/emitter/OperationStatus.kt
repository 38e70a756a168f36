package app.emitter

/**
 * Where one requested operation stands, as the backend reports it (COMPLETED_SUCCESS,
 * IN_PROGRESS, ERROR, COMPLETED_WARNING).
 */
enum class OperationStatus {
    CompletedSuccess,
    InProgress,
    Error,
    CompletedWarning
}
