package app.parking

/**
 * A one-off effect of the parking flow that the app status passes to its listener. The car
 * connections act on it by constant (the MEB/MLB ones by ordinal, in this order).
 */
enum class SideEffect {
    /** Nothing to send. */
    CompleteTouchDiagnosis2,
    /** Drops the engine start request. */
    CheckInvalidTouches,
    /** Drops the engine start request and commands STOP. */
    DidLeaveActiveScreen,
    /** Clears the "view commanded" flag of the normal-priority message. */
    ResetCommandedView,
    ShowDisconnectError,
    /** Commands STOP and ends the connection. */
    OnHistoryScreenEntered,
    MotorStartDidTimeout,
    CancelTouchDiagnosisTimeout,
    /** Raises the engine start request. */
    CompleteTouchDiagnosis,
}
