package logging

import com.bosphere.filelogger.FL

/**
 * Writes one log line to the app's file logger. [level] is an android.util.Log priority
 * (2 verbose, 3 debug, 4 info, 5 warn, 6 error); the message is only built when the line is written.
 */
fun writeLog(tag: String, level: Int, message: () -> Any?) {
    val text = message().toString()
    when (level) {
        2 -> FL.v(tag, "%s", text)
        3 -> FL.d(tag, "%s", text)
        4 -> FL.i(tag, "%s", text)
        5 -> FL.w(tag, "%s", text)
        else -> FL.e(tag, "%s", text)
    }
}

/**
 * A logger bound to one tag; the companion holds the app's shared logging calls, which tag each
 * line with "*MS:" and the class name of the object that logs.
 */
open class Logger(val tag: String) {
    fun log(level: Int, message: () -> Any?) = writeLog(tag, level, message)

    companion object {
        val DEFAULT = Logger("*MS:App")

        /** The tag under which an object logs: its class name. */
        fun tagOf(source: Any): String = source.javaClass.simpleName.ifEmpty { source.javaClass.name }

        /** Hands a car SDK message to the beacon logger's listeners ([BeaconLogger.dispatchLog]). */
        fun log(logMessage: LogMessage) = BeaconLogger.dispatchLog(logMessage)

        /** [message] is a text or a `() -> Any?` supplier. */
        fun log(tag: String, level: Int, message: Any?) {
            writeLog(tag, level) { if (message is Function0<*>) message() else message }
        }

        fun log(throwable: Throwable?, source: Any, message: () -> Any?) {
            writeLog("*MS:" + tagOf(source), if (throwable == null) 3 else 6) {
                if (throwable == null) message() else "${message()}\n${throwable.stackTraceToString()}"
            }
        }

        fun logError(tag: String, throwable: Throwable, message: () -> Any?) {
            writeLog("*MS:$tag", 6) { "${message()}\n${throwable.stackTraceToString()}" }
        }

        fun logSuspended(source: Any, message: () -> Any?) = writeLog("*MS:" + tagOf(source), 3, message)

        fun debug(source: Any, message: () -> Any?) = writeLog("*MS:" + tagOf(source), 3, message)

        fun error(source: Any, message: () -> Any?) = writeLog("*MS:" + tagOf(source), 6, message)

        fun deleteRegistrationsUnsupported() = unsupported("deleteRegistrations")

        fun registerWebSourceUnsupported() = unsupported("registerWebSource")

        fun registerWebTriggerUnsupported() = unsupported("registerWebTrigger")

        private fun unsupported(call: String) = writeLog("*MS:MeasurementClient", 5) { "$call is not supported on this device" }
    }
}
