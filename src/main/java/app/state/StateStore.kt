package app.state

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds one shared integer state of the app that several holders observe.
 */
interface StateStore {
    val state: StateFlow<Int>

    fun update(value: Int)
}
