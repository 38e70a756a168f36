package technology.veltenor.cat.genx

import handlers.postDelayedTask
import handlers.postTask
import app.scheduling.HandlerThreadScheduler
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import java.io.Closeable
import java.util.concurrent.TimeUnit

internal class Dispatcher : Closeable {
    private val handler = HandlerThreadScheduler("GenX", 2)

    private external fun execute(atWorkFunc: Long, atWorkRef: Long): Int

    /**
     * Entry point for native callers. Both handles are passed back unchanged to execute on the
     * GenX thread after delayMs.
     */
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
                correctedClassFromThisDoNotUse(this).name,
            )
        )
        // quitSafely lets tasks that are already due finish but drops delayed ones not yet due, so
        // pending native dispatches may never run.
        handler.handlerThread.quitSafely()
    }

    internal fun dispatch(function: () -> Unit) {
        handler.postTask(function)
    }

    private fun dispatch(
        delay: Long,
        delayUnit: TimeUnit = TimeUnit.MILLISECONDS,
        function: () -> Unit,
    ) {
        handler.postDelayedTask(delay, delayUnit) {
            function.invoke()
        }
    }
}
