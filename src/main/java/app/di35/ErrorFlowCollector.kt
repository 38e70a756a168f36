package app.di35

import app.coroutine5.IllegalStateError

/**
 * Collects the zensania handler's flow into a [ChargeSdkEmitter]; the collection never completes normally.
 */
class ErrorFlowCollector(private val owner: DataLoader) {
    suspend operator fun invoke() {
        val readOnly = owner.zensaniaHandler.flow
        readOnly.flow.collect(ChargeSdkEmitter(owner, 2))
        // Reached only if the flow completes, and completion is treated as an error.
        throw IllegalStateError()
    }
}
