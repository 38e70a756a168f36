package app.network2

/**
 * Where a logged request stands: created, sent, answered, or failed. The network_log table stores
 * the constant's name in request_state.
 */
enum class NetworkLogState {
    Ready,
    InProgress,
    Success,
    Failed,
}
