/*
 * Wraps errorMapper in withMinimumLoading before collecting it, and hands every emitted value to
 * an EventCollector built with this view model and id 7.
 */
package app.services

import app.action3.FlowHelper
import app.dispatch5.EventCollector
import app.screens2.withMinimumLoading

class DataServicesCollectJob(private val exceptionHandler: DetailViewModel) {
    suspend operator fun invoke() {
        FlowHelper.asFlow(
            this.exceptionHandler.errorMapper
        ).withMinimumLoading().collect(
            EventCollector(
                this.exceptionHandler,
                7
            )
        )
    }
}
