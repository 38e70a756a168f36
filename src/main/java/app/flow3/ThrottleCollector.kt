/*
 * Paces statuses with a start mark kept in a reference cell, so every collector given the same
 * cell shares one timer. A settled status clears the mark, so the next Loading starts timing
 * afresh.
 */
package app.flow3

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.delay

// Holds back the first non-loading status until [timeout] has passed since loading began.
class ThrottleCollector(
    private val timerRef: Ref.ObjectRef<TimeSource.Monotonic.ValueTimeMark?>,
    private val timeout: Duration
) {
    suspend operator fun invoke(status: Result<*>) {
        if (status is Loading) {
            // Repeated Loading statuses keep the first mark rather than resetting it.
            timerRef.element = timerRef.element ?: TimeSource.Monotonic.markNow()
        } else {
            timerRef.element?.let { mark ->
                val elapsed = mark.elapsedNow()
                // With a 500 ms timeout and 200 ms elapsed, this waits 300 ms. Once the timeout
                // has passed, there is no wait.
                val remaining = timeout - elapsed
                if (remaining.isPositive()) {
                    delay(remaining)
                }
                timerRef.element = null
            }
        }
    }
}
