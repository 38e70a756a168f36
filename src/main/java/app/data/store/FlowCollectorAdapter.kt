package app.data.store

import kotlinx.coroutines.flow.FlowCollector
import engine.Engine2

/** Re-emits each received signal as [Unit] into the engine's flow. */
class FlowCollectorAdapter(private val emitter: StoreStep) : FlowCollector<Unit> {
    /**
     * The cast means the emitter passed in must be an Engine2; any other StoreStep fails here with
     * a ClassCastException.
     */
    override suspend fun emit(value: Unit) {
        (emitter as Engine2).flow.emit(Unit)
    }
}
