package app.services

import app.action3.FlowHelper

/**
 * Passes Zensania results to collector id 0.
 */
class ZensaniaCollectJob(private val exceptionHandler: DetailViewModel) {
    suspend operator fun invoke() {
        FlowHelper.asFlow(
            this.exceptionHandler.scope5
        ).collect(
            ResultCollector(
                this.exceptionHandler,
                0
            )
        )
    }
}
