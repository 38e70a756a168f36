/*
 * ErrorCallbackTask payload for charging progress: a name, current and target Percentage,
 * remaining time as MaxStay, and a Power that may be null.
 */
package app.notification3

import app.measure.Percentage
import app.measure.Power
import kotlin.time.Duration
import app.timing.MaxStay

data class NotificationChargingProgress(
    val name: String,
    val progress: Percentage,
    val remaining: MaxStay,
    val power: Power?,
    val target: Percentage
) : ErrorCallbackTask {
}
