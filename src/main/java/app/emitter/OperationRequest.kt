package app.emitter

/**
 * Carries the outcome of one operation; errorCode may be null, and the code never checks it
 * against status.
 */
data class OperationRequest(
    val traceId: String,
    val status: OperationStatus,
    val errorCode: String?,
    val requestId: String,
    val operation: AcAction
)
