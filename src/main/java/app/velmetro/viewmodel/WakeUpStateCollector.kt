package app.velmetro.viewmodel

import app.action3.toFlow
import app.poi.IndexedFlowCollector

// Extension function for VelmetroViewModel

suspend fun VelmetroViewModel.wakeUpStateCollector() {
    // Forwards notifier values through an index-13 wrapper into handler slot 1.
    notifier.toFlow()
        .collect(IndexedFlowCollector(StateEmitter(this, 1), 13))
}
