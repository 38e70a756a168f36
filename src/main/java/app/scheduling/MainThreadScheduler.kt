/*
 * Posts tasks to the main thread through one Handler on the main looper, shared by all callers as
 * a singleton; delays are converted from the given TimeUnit to milliseconds before posting.
 */
package app.scheduling

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * Потоконезависимый планировщик задач, который использует [Looper.getMainLooper] для постановки задач
 */
internal object MainThreadScheduler : HandlerDispatcher {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun postDelayed2(
        delay: Long, task: Runnable, timeUnit: TimeUnit,
    ) {
        mainHandler.postDelayed(task, timeUnit.toMillis(delay))
    }

    override fun post2(runnable: Runnable) {
        mainHandler.post(runnable)
    }
}
