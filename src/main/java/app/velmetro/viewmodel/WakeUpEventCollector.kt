package app.velmetro.viewmodel

import app.action3.toFlow

// Extension function for VelmetroViewModel

suspend fun VelmetroViewModel.wakeUpEventCollector() {
    // Prefs values go straight to handler slot 2, with no mapping wrapper.
    prefs.toFlow()
        .collect(StateEmitter(this, 2))
}
