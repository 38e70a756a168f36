package app.account2

import app.cache2.ValidityTracker
import app.vehicle7.StateResetter

// Publishes each emitted search text to the shared state and marks it as updated.
class SearchEmitter(
    private val parent: SearchSource,
) : suspend (Any?) -> Unit {
    /**
     * The casts fail with ClassCastException if the parent's state or its host is not of the
     * expected type.
     */
    override suspend fun invoke(value: Any?) {
        val target = parent.state as StateResetter
        target.stateFlow.value = value
        (target.host as ValidityTracker).stamp()
    }
}
