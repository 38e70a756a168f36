package app.climate3

import app.action3.FlowHelper

suspend fun ReminderViewModel.stateCollectCoroutine() {
    // Suspends for as long as the flow keeps emitting; each value replaces selectedItem.
    FlowHelper.observe(repository).collect { selected ->
        selectedItem = selected
    }
}
