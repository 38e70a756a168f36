package app.emitter

/**
 * What a running operation's report asks of the screen (ChargeStatusHelper.handleState's branches, in this order):
 * nothing ([Done]), a loading state with a notice ([Running]), a warning dialog ([Warning]) or the error overlay
 * ([Failed]).
 */
enum class OperationPhase {
    Done,
    Running,
    Warning,
    Failed,
}

/** The report's phase: a success needs nothing, a running operation loads, a warning warns and an error fails. */
val OperationRequest.state: OperationPhase
    get() = when (status) {
        OperationStatus.CompletedSuccess -> OperationPhase.Done
        OperationStatus.InProgress -> OperationPhase.Running
        OperationStatus.CompletedWarning -> OperationPhase.Warning
        OperationStatus.Error -> OperationPhase.Failed
    }

/** The operation the report is about (its texts are picked by it). */
val OperationRequest.type: AcAction get() = operation

/** Why the operation failed or warns: the backend's error code (e.g. "fail_battery_low"), if any. */
val OperationRequest.reason: String? get() = errorCode
