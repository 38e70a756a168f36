/*
 * Observes the polling service's session-finished use case for one description and hands each
 * emitted event to an EventCollector bound to the service.
 */
package app.fueling

import app.dispatch5.EventCollector
import cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService
import kotlinx.coroutines.CoroutineScope

class SessionObserverCoroutine(
    private val Notification_retrieveStartSessionPollingService: StartSessionPollingService,
    private val description: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = this.Notification_retrieveStartSessionPollingService.startSessionPollingFinishedUseCase.value
        val flow = useCase.observe(this.description)
        // collect suspends until the flow completes or the scope is cancelled.
        flow.collect(EventCollector(this.Notification_retrieveStartSessionPollingService, 19))
    }
}
