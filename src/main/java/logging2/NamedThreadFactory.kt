package logging2

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Threads are named prefix#1-N, for example L#1-1. The factory counter is per instance, so the
 * middle number is always 1.
 */
class NamedThreadFactory
/**
 * Creates a [java.util.concurrent.ThreadFactory] that creates threads with names of the form
 * **prefix#1-ThreadNumber**.
 *
 * @param prefix the name prefix to use for all threads created by this factory
 */(prefix: String?) : ThreadFactory {
    private val priority = 5
    private val namePrefix: String

    private val threadCounter = AtomicInteger(1)

    private val threadGroup: ThreadGroup = Thread.currentThread().threadGroup

    private val createThreadCounter: AtomicInteger = AtomicInteger(1)

    init {
        this.namePrefix = prefix + "#" + createThreadCounter.getAndIncrement()
    }

    override fun newThread(runnable: Runnable): Thread {
        val threadName = namePrefix + "-" + threadCounter.getAndIncrement()
        val t: Thread = Thread(
            threadGroup,
            runnable,
            threadName,
            0
        )

        // Threads are forced to be non-daemon at normal priority 5, whatever the creating thread's
        // settings.
        if (t.isDaemon()) t.setDaemon(false)
        if (t.getPriority() != priority) t.setPriority(priority)
        return t
    }
}
