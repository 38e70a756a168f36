package app.di35

import app.coroutine5.IllegalStateError

/**
 * Collects the event sink's flow into a [ChargeSdkEmitter]; the collection never completes normally.
 */
class SessionFlowCollector(private val owner: DataLoader) {
    suspend operator fun invoke() {
        val readOnly = owner.eventSink.flow
        readOnly.flow.collect(ChargeSdkEmitter(owner, 5))
        // Completion of the event sink's flow is treated as an error state.
        throw IllegalStateError()
    }
}
