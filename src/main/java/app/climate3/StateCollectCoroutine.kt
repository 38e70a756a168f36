/*
 * Passes each TimerSettingsInput observed from the repository to onTimerOpened, which resets the
 * screen's choices.
 */
package app.climate3

import app.action3.FlowHelper
import app.timer2.Timer2
import app.timer2.TimerSettingsInput

suspend fun ReminderViewModel.stateCollectCoroutine() {
    FlowHelper.observe<TimerSettingsInput>(repository).collect { input ->
        onTimerOpened(input)
    }
}
