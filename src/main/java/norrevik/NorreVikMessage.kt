package norrevik

/** The log lines a [NorreVik] session writes, chosen by [kind]. */
class NorreVikMessage(private val session: NorreVik, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // A second start while a session is attached: nothing is attached.
        0 -> "Session already running, not starting $session"
        // The finish callback: the session has ended.
        3 -> "Session finished: $session"
        else -> "NorreVik $session"
    }
}
