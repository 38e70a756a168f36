package app.ui.effects

import app.input.GestureInputScope

class RunStateSync(private val owner: ObstacleArea) : suspend (GestureInputScope) -> Unit {

    override suspend fun invoke(receiver: GestureInputScope) {
        // Reads one gesture through a new collector.
        receiver.readEvents(StateSyncCollector(owner))
    }
}
