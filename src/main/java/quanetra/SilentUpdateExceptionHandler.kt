/*
 * Logs each uncaught exception, with its thread and error, instead of rethrowing it.
 */
package quanetra

import android.util.Log

internal class SilentUpdateExceptionHandler :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable)
    {
        Log.e("Braladex-SSL-Pinning", "Silent update failed, $t crashed with $e." )
    }
}
