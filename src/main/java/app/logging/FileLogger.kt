package app.logging

import android.util.Log

/**
 * The app's diagnostic log: each line goes to the platform log under its tag and priority
 * ([Log.VERBOSE] to [Log.ERROR]); the message is whatever the caller's formatter built.
 */
object FileLogger {

    @JvmStatic
    fun writeLog(tag: String, priority: Int, message: Any?) {
        Log.println(priority, tag, message.toString())
    }

    @JvmStatic
    fun log(tag: String, priority: Int, message: Any?) = writeLog(tag, priority, message)

    @JvmStatic
    fun i(tag: String, priority: Int, message: Any?) = writeLog(tag, priority, message)

    @JvmStatic
    fun writeError(tag: String, priority: Int, message: Any?) = writeLog(tag, priority, message)

    @JvmStatic
    fun w(tag: String, message: String) = writeLog(tag, Log.WARN, message)
}
