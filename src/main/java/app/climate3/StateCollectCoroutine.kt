package app.climate3

import app.action3.FlowHelper
import app.timer2.Timer2

suspend fun ReminderViewModel.stateCollectCoroutine() {
    // Suspends for as long as the flow keeps emitting; each value replaces selectedItem.
    FlowHelper.observe<Timer2?>(repository).collect { selected ->
        selectedItem = selected
    }
}
