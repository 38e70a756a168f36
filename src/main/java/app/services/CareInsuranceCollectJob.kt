package app.services

import app.action3.FlowHelper

/**
 * Passes care and insurance results to collector id 2.
 */
class CareInsuranceCollectJob(private val exceptionHandler: DetailViewModel) {
    suspend operator fun invoke() {
        FlowHelper.asFlow(
            this.exceptionHandler.refreshAction
        ).collect(
            ResultCollector(
                this.exceptionHandler,
                2
            )
        )
    }
}
