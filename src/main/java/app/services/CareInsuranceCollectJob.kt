package app.services

import app.action3.FlowHelper
import app.flow3.UiEvent

/**
 * Passes care and insurance results to collector id 2.
 */
class CareInsuranceCollectJob(private val exceptionHandler: DetailViewModel) {
    suspend operator fun invoke() {
        FlowHelper.asFlow<UiEvent<*>>(
            this.exceptionHandler.refreshAction
        ).collect(
            ResultCollector(
                this.exceptionHandler,
                2
            )
        )
    }
}
