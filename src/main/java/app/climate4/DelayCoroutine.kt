/*
 * Converts a java.time.Duration to a Kotlin Duration and asks the view model to resend after that
 * delay.
 */
package app.climate4

import java.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private suspend fun delayCoroutine(duration: Duration, viewModel: AirConditionerViewModel) {
    // Whole seconds plus the nanosecond part, so 1.5 s becomes 1 s + 500,000,000 ns.
    val totalDuration = duration.seconds.toDuration(DurationUnit.SECONDS) +
        duration.nano.toDuration(DurationUnit.NANOSECONDS)
    viewModel.resendAfterDelay(totalDuration)
}
