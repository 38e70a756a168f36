/*
 * Pointer-input block that runs one StateSyncCollector collect pass for its ItemContent inside a
 * single awaitPointerEventScope.
 */
package app.ui.effects

import androidx.compose.ui.input.pointer.PointerInputScope

class RunStateSync(private val owner: ItemContent) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(receiver: PointerInputScope) {
        receiver.awaitPointerEventScope { StateSyncCollector(owner).run { collect() } }
    }
}
