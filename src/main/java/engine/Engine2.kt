package engine

import app.data.store.StoreStep
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The shared signal of the climate store: a single, bound to [StoreStep] as well, into which
 * FlowCollectorAdapter re-emits each received signal as Unit.
 */
class Engine2 : StoreStep {
    val flow = MutableSharedFlow<Unit>()
}
