/*
 * Holds the shared integer in a MutableStateFlow that update overwrites and state exposes
 * read-only.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * [StateStore] kept in memory, starting at [initial].
 */
class DefaultStateStore(initial: Int) : StateStore {
    private val flow = MutableStateFlow(initial)

    override val state: StateFlow<Int> get() = flow

    override fun update(value: Int) {
        // Equal values are conflated.
        flow.value = value
    }
}
