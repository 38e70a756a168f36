/*
 * Converts the stored millisecond expiry into whole seconds and passes that count to the timer use
 * case taken from the polling service. Runs as a suspend block inside a coroutine scope.
 */
package app.fueling

import app.screens2.DurationUtils
import cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope

class IntervalPollingCoroutine(
    private val Notification_expiresAt: Long,
    private val Notification_retrieveStartSessionPollingService: StartSessionPollingService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val getVelmetroTimerDurationUseCase = this.Notification_retrieveStartSessionPollingService.getVelmetroTimerDurationUseCase.value
        // Integer division truncates: for example 90500 ms divided by 1000 gives 90 seconds.
        val seconds = this.Notification_expiresAt.toInt() /
            DurationUtils.toDuration(1, DurationUnit.SECONDS).inWholeMilliseconds.toInt()
        getVelmetroTimerDurationUseCase.fetch(seconds)
    }
}
