package events

import app.util.listener.ListenerEntry
import app.util.listener.ListenerEvent

/**
 * A queued event of a listener set: run, it delivers [event] under [eventFlag] to each listener of
 * the [snapshot] taken when it was queued.
 */
class ListenerEventData(
    @JvmField val snapshot: Iterable<ListenerEntry>,
    @JvmField val eventFlag: Int,
    @JvmField val event: ListenerEvent,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        for (entry in snapshot) entry.invoke(eventFlag, event)
    }
}
