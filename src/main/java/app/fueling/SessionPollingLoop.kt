/*
 * Runs a countdown that, once per tick interval, shortens the remaining time, starts a poll with
 * it and writes the formatted time into the service's notification. Every fifth tick it cancels
 * the job held in timeoutJob and launches a new one observing the session id fetched from the
 * details holder. Once the time reaches zero, each further tick posts the canceled text instead.
 * The loop keeps running while service.isIdle is true.
 */
package app.fueling

import app.R

import android.app.NotificationManager
import app.dispatch3.CoroutineConfig
import app.meldenor.flow.DetailsProvider
import app.ui10.formatClock
import cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.sessionPollingLoop(
    initialRemaining: Duration,
    service: StartSessionPollingService,
) {
    var remaining = initialRemaining
    var cycle = 0
    while (true) {
        cycle++
        // restart the session observer on every fifth tick
        if (cycle % 5 == 0) {
            val detailsHolder = (service.configProvider.value as DetailsProvider).detailsHolder
            val chargingSessionId = detailsHolder.fetchSessionId()
            // Cancelling before relaunching keeps a single observer job stored in timeoutJob.
            service.timeoutJob?.cancel()
            service.timeoutJob = CoroutineScope(CoroutineConfig.context).launch {
                observeSession(service, chargingSessionId)
            }
        }
        // The countdown is clamped at zero, so exact equality with zero always reaches this
        // branch.
        if (remaining == Duration.ZERO) {
            // countdown has run out, show the final notification text
            val nManager = service.notificationManager.value as NotificationManager
            service.curNotification.setContentText(service.getString(R.string.mapfl_fuel_request_canceled_notification))
            // Posting under id 1 each time replaces the same notification rather than stacking new
            // ones.
            nManager.notify(1, service.curNotification.build())
        } else {
            // If less than one tick interval remains, the result is clamped to zero instead of
            // going negative.
            remaining = (remaining - StartSessionPollingService.tickInterval).coerceAtLeast(Duration.ZERO)
            // The poll runs in its own scope, is not awaited, and gets the already-shortened time.
            CoroutineScope(CoroutineConfig.context).launch { pollInterval(remaining.inWholeMilliseconds, service) }
            val nManager = service.notificationManager.value as NotificationManager
            val timeNow = formatClock(remaining)
            service.curNotification.setContentText(timeNow)
            nManager.notify(1, service.curNotification.build())
        }
        kotlinx.coroutines.delay(StartSessionPollingService.tickInterval.inWholeMilliseconds)
        // The idle check follows the delay, so at least one tick always runs.
        if (!service.isIdle) break else continue
    }
}
