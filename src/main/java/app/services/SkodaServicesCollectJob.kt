/*
 * Collects loadAction as a flow of UiEvent values into a ResultCollector with id 1, which launches
 * a SettingsStateUpdater for each event.
 */
package app.services

import app.action3.FlowHelper
import app.flow3.UiEvent

class SkodaServicesCollectJob(private val exceptionHandler: DetailViewModel) {
    suspend operator fun invoke() {
        FlowHelper.asFlow<UiEvent<*>>(
            this.exceptionHandler.loadAction
        ).collect(
            ResultCollector(
                this.exceptionHandler,
                1
            )
        )
    }
}
