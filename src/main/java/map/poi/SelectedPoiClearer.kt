/*
 * Clears the selected place by setting the selection store's state to null.
 */
package map.poi

import app.action3.SuspendHandler
import app.pairing.ResettableSignal

class SelectedPoiClearer(
    private val selectionStore: StateHolder,
) : SuspendHandler<Any?, Unit> {
    override suspend fun handle(input: Any?) {
        // Any input other than Unit fails this cast and throws.
        input as Unit
        clearSelectedPoi()
    }

    /**
     * The store must be a ResettableSignal, or the cast throws.
     */
    suspend fun clearSelectedPoi() {
        (selectionStore as ResettableSignal).stateFlow.value = null
    }
}
