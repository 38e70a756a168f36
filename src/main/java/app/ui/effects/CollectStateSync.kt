/*
 * Pointer-input block that, for each gesture through forEachGesture, runs a new RunStateSync bound
 * to the same ItemContent.
 */
package app.ui.effects

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class CollectStateSync(private val owner: ItemContent) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(receiver: PointerInputScope) {
        receiver.forEachGesture(RunStateSync(owner))
    }
}
