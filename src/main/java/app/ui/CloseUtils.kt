package app.ui

import java.io.Closeable
import technology.veltenor.cat.lcclog.logWarn

/** Closing that must not stop the caller: a failing close is logged and swallowed. */
object CloseUtils {
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            logWarn("CloseUtils", e) { "Failed to close $closeable" }
        }
    }
}
