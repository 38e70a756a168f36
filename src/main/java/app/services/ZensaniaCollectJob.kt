package app.services

import app.action3.FlowHelper
import app.flow3.UiEvent

/**
 * Passes Zensania results to collector id 0.
 */
class ZensaniaCollectJob(private val exceptionHandler: DetailViewModel) {
    suspend operator fun invoke() {
        FlowHelper.asFlow<UiEvent<*>>(
            this.exceptionHandler.flowProvider
        ).collect(
            ResultCollector(
                this.exceptionHandler,
                0
            )
        )
    }
}
