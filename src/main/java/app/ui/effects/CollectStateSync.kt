package app.ui.effects

import app.input.GestureInputScope
import gestures.GestureLoop

class CollectStateSync(private val owner: ObstacleArea) : suspend (GestureInputScope) -> Unit {

    override suspend fun invoke(receiver: GestureInputScope) {
        // Runs the gesture reader over and over, once for each gesture.
        GestureLoop.forEachGesture(receiver, RunStateSync(owner))
    }
}
