package app.util.listener

import android.os.Handler
import android.os.Looper
import android.os.Message
import flags.EventFlags

/** One event of a [ListenerSet]: what it does to each listener. */
fun interface ListenerEvent {
    fun invoke(listener: Any?)
}

/** Told, once the events of one iteration have been delivered, which event flags a listener received. */
fun interface ListenerInvoker {
    fun invoke(listener: Any?, flags: EventFlags)
}

/** The clock a [ListenerSet] builds its handler with. */
fun interface HandlerClock {
    fun createHandler(looper: Looper, callback: Handler.Callback?): HandlerWrapper
}

/** Checks of the listener set's preconditions. */
object ThreadAssert {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}

/** The handler a [ListenerSet] posts its iteration-finished message to. */
class HandlerWrapper(@JvmField val handler: Handler) {
    companion object {
        private val pool = ArrayList<MessageBuilder>(50)

        /** A message holder from the pool (a new one when the pool is empty). */
        @JvmStatic
        fun obtainMessageHolder(): MessageBuilder =
            synchronized(pool) { if (pool.isEmpty()) MessageBuilder() else pool.removeAt(pool.size - 1) }

        internal fun recycle(builder: MessageBuilder) {
            synchronized(pool) { if (pool.size < 50) pool.add(builder) }
        }
    }
}

/** Holds a message while it is sent; [recycle] returns the holder to the pool. */
class MessageBuilder {
    lateinit var message: Message

    fun recycle() {
        HandlerWrapper.recycle(this)
    }
}

/** One listener of a [ListenerSet] with the event flags it received since its last iteration ended. */
class ListenerEntry(@JvmField val listener: Any?) {
    @JvmField var flagsBuilder: EventFlags.Builder = EventFlags.Builder()
    @JvmField var needsIteration: Boolean = false
    @JvmField var released: Boolean = false

    fun invoke(eventFlag: Int, event: ListenerEvent) {
        if (!released) {
            if (eventFlag != -1) flagsBuilder.add(eventFlag)
            needsIteration = true
            event.invoke(listener)
        }
    }

    fun iterationFinished(invoker: ListenerInvoker) {
        if (!released && needsIteration) {
            val flags = flagsBuilder.build()
            flagsBuilder = EventFlags.Builder()
            needsIteration = false
            invoker.invoke(listener, flags)
        }
    }

    override fun equals(other: Any?): Boolean = other is ListenerEntry && listener == other.listener

    override fun hashCode(): Int = listener.hashCode()
}

/** The handler callback of a [ListenerSet]: its message 1 ends the iteration for each listener. */
class HandlerCallback(private val set: ListenerSet) : Handler.Callback {
    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(msg: Message): Boolean {
        for (entry in set.listeners as Iterable<ListenerEntry>) {
            entry.iterationFinished(set.callback as ListenerInvoker)
            if ((set.handler as HandlerWrapper).handler.hasMessages(1)) break
        }
        return true
    }
}
