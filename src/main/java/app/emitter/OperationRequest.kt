/*
 * Immutable, value-compared record of a requested AcAction, its status, optional error code and
 * identifiers.
 */
package app.emitter

data class OperationRequest(
    val traceId: String,
    @JvmField val status: OperationStatus,
    @JvmField val errorCode: String?,
    val requestId: String,
    @JvmField val operation: AcAction
)
