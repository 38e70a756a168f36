/*
 * Turns the view model's sleepCallbackActions into a flow and collects it with
 * SleepCallbackCollector.
 */
package app.booking2

import app.action3.toFlow
import app.collectors.SleepCallbackCollector

internal suspend fun ServiceListLoadViewModel.observeState() {
    sleepCallbackActions.toFlow()
        .collect(SleepCallbackCollector(this@observeState, 8))
}
