/*
 * Runs tasks on its own HandlerThread, which is started when the scheduler is built. While that
 * thread is alive, tasks are posted through a Handler on its looper. Otherwise the scheduler logs
 * a warning and hands the task to fallback.
 */
package app.scheduling

import android.os.Handler
import android.os.HandlerThread
import dispatching.dispatch
import dispatching.dispatchDelayed
import java.util.concurrent.TimeUnit
import logging2.Logger2
import modules.LogModules

/**
 * Потоконезависимый планировщик задач, который хранит собственный [HandlerThread]
 * и использует его для выполнения задач
 */
internal class HandlerThreadScheduler(
    threadNamePrefix: String = "FW"
) : HandlerDispatcher {
    private val thread: HandlerThread = HandlerThread(threadNamePrefix)

    /**
     * Built on the first post, after init has already started the thread; getLooper waits until
     * that thread's looper is ready.
     */
    private val handler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(thread.looper)
    }

    private val fallback: HandlerDispatcher? = null

    init {
        if (!thread.isAlive) {
            thread.start()
        }
    }

    override fun postDelayed2(
        delay: Long, task: Runnable, timeUnit: TimeUnit,
    ) {
        if (thread.isAlive) {
            // The delay is converted to milliseconds, so 2 with TimeUnit.SECONDS posts the task
            // after 2000 ms.
            handler.postDelayed(task, timeUnit.toMillis(delay))
        } else {
            Logger2.warn(LogModules.scheduler) { "HandlerThread is dead, using fallback" }
            fallback.dispatchDelayed(delay, timeUnit, task)
        }
    }

    override fun post2(runnable: Runnable) {
        if (thread.isAlive) {
            handler.post(runnable)
        } else {
            Logger2.warn(LogModules.scheduler) { "HandlerThread is dead, starting..." }
            fallback.dispatch(runnable)
        }
    }
}
