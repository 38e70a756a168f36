package app.services

import app.action3.FlowHelper

/**
 * Passes Skoda services results to collector id 1.
 */
class SkodaServicesCollectJob(private val exceptionHandler: DetailViewModel) {
    suspend operator fun invoke() {
        FlowHelper.asFlow(
            this.exceptionHandler.loadAction
        ).collect(
            ResultCollector(
                this.exceptionHandler,
                1
            )
        )
    }
}
