package app.screens2

import logging.LogCategory
import logging.LogLevel
import logging.writeLog

/**
 * The tagged log call that the web view screen's coroutine (app.compose3.WebViewLogger) makes: one line under [tag]
 * and [category] at [level], its text built by [message] only when the line is written.
 */
object Logger {
    /**
     * [message] gets the failure the line is about ([throwable], null if none); with [withStackTrace] set, the
     * failure's stack trace follows the text.
     */
    @JvmStatic
    fun log(
        tag: String,
        category: LogCategory,
        level: LogLevel,
        throwable: Throwable?,
        withStackTrace: Boolean,
        message: (Throwable?) -> Any?,
    ) {
        writeLog("*MS:" + category.name + ":" + tag, level.priority) {
            val text = message(throwable).toString()
            if (withStackTrace && throwable != null) text + "\n" + throwable.stackTraceToString() else text
        }
    }
}
