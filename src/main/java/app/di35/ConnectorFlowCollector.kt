package app.di35

import app.coroutine5.IllegalStateError

/**
 * Collects the legal handler's market config flow into a [ChargeSdkEmitter]; the collection never completes normally.
 */
class ConnectorFlowCollector(private val owner: DataLoader) {
    suspend operator fun invoke() {
        val readOnly = owner.legalHandler.marketConfigFlow
        readOnly.flow.collect(ChargeSdkEmitter(owner, 4))
        // Reached only when the market config flow completes, which counts as an error.
        throw IllegalStateError()
    }
}
