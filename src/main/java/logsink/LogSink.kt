package logsink

import com.bosphere.filelogger.FL

/**
 * Writes one line to the app's log file at [level] (0 verbose to 4 error). A message given as a
 * function is only built here.
 */
object LogSink {
    fun write(tag: String, level: Int, message: Any?) {
        val text = (if (message is Function0<*>) message() else message).toString()
        when (level) {
            0 -> FL.v(tag, text)
            1 -> FL.d(tag, text)
            2 -> FL.i(tag, text)
            3 -> FL.w(tag, text)
            else -> FL.e(tag, text)
        }
    }
}
