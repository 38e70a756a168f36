package app.commission.query

import app.sync.performSuspendingRequest

/**
 * Lambda suspensa que repassa os dados capturados para [performSuspendingRequest].
 *
 * Parâmetros:
 * - [repository]: repositório de checkpoints
 * - [commissionId]: identificador da comissão
 * - [orders]: lista repassada à função
 */
class CheckpointSyncLambda(
    val repository: CheckpointRepository,
    val commissionId: String,
    val orders: List<Any>,
) {

    /**
     * Executa [performSuspendingRequest] com os dados capturados.
     */
    suspend operator fun invoke() {
        // Forwards the captured repository, commission id and orders unchanged and in this order.
        // Each call runs the request again, and the caller suspends until it finishes.
        performSuspendingRequest(repository, commissionId, orders)
    }
}
