/*
 * Runs work serially on one HandlerThread named GenX. Native callers pass a function pointer, a
 * context and a delay, and a delayed task later hands both values to native execute. Module code
 * can post lambdas directly, and close logs, then quits the thread safely.
 */
package technology.veltenor.cat.genx

import android.os.Handler
import android.os.HandlerThread
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import java.io.Closeable
import java.util.concurrent.TimeUnit

class Dispatcher : Closeable {
    /**
     * Started here so its looper exists before the handler below is built.
     */
    private val handlerThread = HandlerThread("GenX", 2).apply { start() }
    private val handler = Handler(handlerThread.looper)

    private external fun execute(atWorkFunc: Long, atWorkRef: Long): Int

    fun dispatch(nativeFunc: Long, delayMs: Long, context: Long) =
        dispatch(delayMs, TimeUnit.MILLISECONDS) {
            execute(nativeFunc, context)
        }

    override fun close() {
        BeaconLogger.log(
            LogMessage(
                "GenX",
                LogLevel.VERBOSE,
                { "close()" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )
        handlerThread.quitSafely()
    }

    internal fun dispatch(function: () -> Unit) {
        handler.post(function)
    }

    private fun dispatch(
        delay: Long,
        delayUnit: TimeUnit = TimeUnit.MILLISECONDS,
        function: () -> Unit,
    ) {
        // The delay is converted to milliseconds for postDelayed, so 2 SECONDS becomes 2000.
        handler.postDelayed({
            function.invoke()
        }, delayUnit.toMillis(delay))
    }
}
