package app.state

/**
 * Where a traced state writes a line for each change; [NONE] is the shared trace that records
 * nothing.
 */
open class StateTrace {
    open fun append(event: Any) {}

    companion object {
        @JvmField
        val NONE = StateTrace()
    }
}
