package app.di35

import app.coroutine5.IllegalStateError

/**
 * Collects the legal handler's flow into a [ChargeSdkEmitter]; the collection never completes normally.
 */
class StatusFlowCollector(private val owner: DataLoader) {
    suspend operator fun invoke() {
        val readOnly = owner.legalHandler.flow
        readOnly.flow.collect(ChargeSdkEmitter(owner, 3))
        // Ending the collection normally is unexpected here and is reported as an error.
        throw IllegalStateError()
    }
}
