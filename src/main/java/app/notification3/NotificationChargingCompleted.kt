/*
 * ErrorCallbackTask payload holding a soc Percentage and a Distance for completed charging.
 */
package app.notification3

import app.measure.Distance
import app.measure.Percentage

data class NotificationChargingCompleted(val soc: Percentage, val distance: Distance) : ErrorCallbackTask {
}
