package stateholder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A state flow its owner publishes its current value in (the connection manager: its current car connection, seeded
 * right after construction), readable as [flow]. The two arguments of the merged construction (a kind and a flag) are
 * kept as given; they change nothing here.
 */
class StateFlowHolder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    private val state = MutableStateFlow<Any?>(null)

    /** The latest value; setting it emits it to the collectors of [flow]. */
    var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }

    val flow: StateFlow<Any?> = state.asStateFlow()
}
