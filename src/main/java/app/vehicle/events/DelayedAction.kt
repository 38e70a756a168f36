/*
 * Suspends for the given duration, then runs the action.
 */
package app.vehicle.events

import kotlin.time.Duration
import kotlinx.coroutines.delay

suspend fun DelayedAction(
    duration: Duration,
    action: () -> Unit
) {
    delay(
        duration
    )
    action()
}
