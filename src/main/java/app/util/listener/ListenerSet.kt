/*
 * Queues events for a set of listeners and runs them in order. When checkThread is set, callers
 * must be on the thread of the handler's looper. sendEvent queues a snapshot of the current
 * listeners with the event and then flushes. flushEvents moves the pending events into a flush
 * queue and runs them one by one; a flush started while an event is running only appends, and the
 * outer loop delivers those events afterwards. add and release share a lock, so no listener is
 * added once release has begun. The first constructor only stores its arguments and sets up no
 * handler.
 */
package app.util.listener

import android.os.Looper
import android.os.Message
import events.ListenerEventData
import flags.EventFlags
import java.io.Serializable
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArraySet

class ListenerSet {

    @JvmField val key: Any
    @JvmField val handler: Any?
    @JvmField val callback: Any?
    @JvmField var released: Boolean = false
    @JvmField val checkThread: Boolean
    @JvmField val listeners: Serializable?
    @JvmField val flushQueue: Serializable?
    @JvmField val pendingEvents: Serializable?
    @JvmField val lock: Any?

    constructor(
        id: String,
        eventMask: Boolean,
        swapMasks: Boolean,
        label: String?,
        num: String?,
        alpha: String?,
        beta: String?,
        gamma: String?,
        delta: String?
    ) {
        key = id
        handler = label
        callback = num
        released = eventMask
        checkThread = swapMasks
        listeners = alpha
        flushQueue = beta
        pendingEvents = gamma
        lock = delta
    }

    constructor(
        looper: Looper,
        clock: HandlerClock,
        invoker: ListenerInvoker
    ) : this(CopyOnWriteArraySet<ListenerEntry>(), looper, clock, invoker, true)

    constructor(
        listeners: CopyOnWriteArraySet<ListenerEntry>,
        looper: Looper,
        clock: HandlerClock,
        invoker: ListenerInvoker,
        checkThread: Boolean
    ) {
        key = clock
        this.listeners = listeners
        callback = invoker
        lock = Any()
        flushQueue = ArrayDeque<Runnable>()
        pendingEvents = ArrayDeque<Runnable>()
        handler = clock.createHandler(looper, HandlerCallback(this))
        this.checkThread = checkThread
    }

    fun add(listener: Any) {
        // The released check and the add sit under the same lock as release's flag write, so an
        // add that races release is dropped rather than left behind in the set.
        synchronized(lock!!) {
            if (released) {
                return
            }
            (listeners as CopyOnWriteArraySet<ListenerEntry>).add(ListenerEntry(listener))
        }
    }

    fun flushEvents() {
        assertThread()
        val pendingEvents: ArrayDeque<Runnable> = pendingEvents as ArrayDeque<Runnable>
        if (pendingEvents.isEmpty()) {
            return
        }

        val handler: HandlerWrapper = handler as HandlerWrapper
        // Posts message 1 at the front of the queue unless one is already waiting, so at most one
        // is pending.
        if (!handler.handler.hasMessages(1)) {
            val builder: MessageBuilder = HandlerWrapper.obtainMessageHolder()
            builder.message = handler.handler.obtainMessage(1)
            val message: Message = builder.message
            handler.handler.sendMessageAtFrontOfQueue(message)
            builder.recycle()
        }

        val flushQueue: ArrayDeque<Runnable> = flushQueue as ArrayDeque<Runnable>
        // A non-empty flushQueue means a flush is already running further up the stack. This call
        // just appends its events and returns, and the outer loop runs them.
        val recursiveFlush: Boolean = !flushQueue.isEmpty()

        flushQueue.addAll(pendingEvents)
        pendingEvents.clear()

        if (recursiveFlush) {
            return
        }
        while (!flushQueue.isEmpty()) {
            // Each runnable is removed only after it runs, so the queue stays non-empty during the
            // call and nested flushes take the append-only path.
            flushQueue.peekFirst().run()
            flushQueue.removeFirst()
        }
    }

    fun queueEvent(eventFlag: Int, event: ListenerEvent) {
        assertThread()
        // Copies the listener set at queue time, so adds or removals before delivery don't change
        // who receives this event.
        val snapshot: CopyOnWriteArraySet<ListenerEntry> = CopyOnWriteArraySet<ListenerEntry>(listeners as CopyOnWriteArraySet<ListenerEntry>)
        (pendingEvents as ArrayDeque<Any>).add(ListenerEventData(snapshot, eventFlag, event, 1))
    }

    fun release() {
        assertThread()
        synchronized(lock!!) {
            released = true
        }
        // Marks each entry released and gives any entry with needsIteration a final invoke with
        // its built flags, before the set is cleared.
        for (entry: ListenerEntry in (listeners as CopyOnWriteArraySet<ListenerEntry>)) {
            val invoker: ListenerInvoker = callback as ListenerInvoker
            entry.released = true
            if (entry.needsIteration) {
                entry.needsIteration = false
                val flags: EventFlags = entry.flagsBuilder.build()
                invoker.invoke(entry.listener, flags)
            }
        }
        (listeners as CopyOnWriteArraySet<*>).clear()
    }

    fun sendEvent(eventFlag: Int, event: ListenerEvent) {
        queueEvent(eventFlag, event)
        flushEvents()
    }

    fun assertThread() {
        if (!checkThread) {
            return
        }
        ThreadAssert.checkState(Thread.currentThread() == (handler as HandlerWrapper).handler.looper.thread)
    }
}
