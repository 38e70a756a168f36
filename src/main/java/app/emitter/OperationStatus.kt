package app.emitter

/**
 * Where one requested operation stands, as the backend reports it (IN_PROGRESS, COMPLETED_SUCCESS,
 * COMPLETED_WARNING, ERROR). Its readers take it by position: 0 running, 1 and 2
 * completed, 3 failed (ProgressSource, ModeCommandProvider, VehicleAccessRepository, the climate
 * view model's request handling).
 */
enum class OperationStatus {
    InProgress,
    CompletedSuccess,
    CompletedWarning,
    Error
}
