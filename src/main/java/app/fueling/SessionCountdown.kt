package app.fueling

import app.R
import app.ui10.formatClock
import cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The pay-to-fuel session's countdown that the polling service runs, as the left-out sessionPollingLoop
 * (SessionPollingLoop.kt) counts it: from two minutes (PaymentViewModel2's first timer, "00:02:00"), a tick a second,
 * each tick's time left kept by IntervalPollingCoroutine (the stored duration that the payment timer screen shows)
 * and shown as the service's notification's text ([notify]), until none is left (the request cancelled, told by the
 * notification) or the service is no longer [idle] (a state's notification shown).
 */
suspend fun CoroutineScope.sessionCountdown(service: StartSessionPollingService, idle: () -> Boolean, notify: (String) -> Unit) {
    var remaining = 2.minutes
    while (idle() && remaining > Duration.ZERO) {
        remaining -= 1.seconds
        IntervalPollingCoroutine(remaining.inWholeMilliseconds, service)(this)
        notify(formatClock(remaining))
        delay(1.seconds)
    }
    if (idle()) notify(service.getString(R.string.mapfl_fuel_request_canceled_notification))
}
