/*
 * A singleton logging front end that records the caller's class and line from a stack trace and
 * wraps each warning or error in a LogMessage. Each record is then submitted to a one-thread
 * executor as a ContentPresenter task. Nothing is built or queued unless enabled is true and at
 * least one listener is registered. Errors are always marked as not sensitive, while warnings pass
 * their flag through.
 */
package logging2

import app.background.ContentPresenter
import transforms.SegmentTransform
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object Logger2 {
    val mainModule: ModuleName = ModuleName("Main")
    val listeners: CopyOnWriteArraySet<Any?> = CopyOnWriteArraySet<Any?>()
    /**
     * The executor is built with thread counts of one and an unbounded LinkedBlockingQueue. Its
     * threads come from NamedThreadFactory, so the first one is named L#1-1.
     */
    val executor: LoggingExecutor = LoggingExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), NamedThreadFactory("L"))
    val enabled: Boolean = true

    fun getCallerInfo(logLevel: LogLevel?): LogInformation =
        Logger2.findCallerInfo(Logger2::class.java.getName(), logLevel)

    fun findCallerInfo(
        classNameToIgnoreInStackTrace: String,
        logLevel: LogLevel?
    ): LogInformation {

        if (isLoggable()) {
            val stackTraceElement = Throwable().getStackTrace().firstNotNullOfOrNull { stackTraceElement ->
                if (stackTraceElement.className != classNameToIgnoreInStackTrace && stackTraceElement.className != Logger2::class.java.getName())
                    stackTraceElement
                else
                    null
            }

            if (stackTraceElement == null) {
                throw IllegalStateException("Only calls from L or ${classNameToIgnoreInStackTrace} are not expected")
            }

            val simpleClassName = stackTraceElement.className.split(".").last()
            // Nested class names are split on $, and each segment is passed through
            // SegmentTransform(12) before being rejoined with $.
            val className = if (simpleClassName.contains("$")) simpleClassName.split("$")
                .asSequence().map(SegmentTransform(12)).joinToString("$") else simpleClassName
            return LogInformation(
                className,
                stackTraceElement.lineNumber,
                Thread.currentThread()
                    .getName()
            )
        }
        // When logging is off, no stack is walked; the result is a placeholder naming the level,
        // with line -1.
        return LogInformation(
            "Logging of $logLevel is disabled",
            -1,
            Thread.currentThread().getName()
        )
    }

    fun isLoggable(): Boolean = enabled && listeners.toList().isNotEmpty()

    fun logWarning(
        module: ModuleName = mainModule,
        exception: Throwable? = null,
        message: () -> Any?
    ) {
        // The caller info is taken here, so the stack walk reports the code that called
        // logWarning. The FromCaller variants accept info the caller already has.
        logWarningFromCaller(module, getCallerInfo(LogLevel.WARN), exception, message)
    }

    fun logWarningFromCaller(
        module: ModuleName,
        callerInfo: LogInformation,
        exception: Throwable? = null,
        message: () -> Any?,
    ) {
        submitWarning(module, callerInfo, exception, false, message)
    }

    fun logError(
        module: ModuleName = this.mainModule,
        exception: Throwable? = null,
        message: () -> Any?,
    ) {
        logErrorFromCaller(module, getCallerInfo(LogLevel.ERROR), exception, message)
    }

    fun logErrorFromCaller(
        module: ModuleName,
        callerInfo: LogInformation,
        exception: Throwable? = null,
        message: () -> Any?,
    ) {
        submitError(module, callerInfo, exception, message)
    }

    fun submitWarning(
        moduleName: ModuleName,
        callerInfo: LogInformation,
        exception: Throwable?,
        containsSensitiveInformation: Boolean,
        messageProvider: () -> Any?,
    ) {
        val logLevel = LogLevel.WARN

        if (isLoggable()) {
            val logMessage = LogMessage(
                moduleName, logLevel, messageProvider,
                callerInfo.className, callerInfo.lineNumber, callerInfo.threadName,
                exception,
                containsSensitiveInformation
            )
            // The second check skips queueing if the listeners were emptied after the first check.
            if (isLoggable()) {
                executor.submit(ContentPresenter(logMessage, 8))
            }
        }
    }

    private fun submitError(
        moduleName: ModuleName,
        callerInfo: LogInformation,
        exception: Throwable?,
        messageProvider: () -> Any?,
    ) {
        val logLevel = LogLevel.ERROR

        if (isLoggable()) {
            val logMessage = LogMessage(
                moduleName,
                logLevel,
                messageProvider,
                callerInfo.className,
                callerInfo.lineNumber,
                callerInfo.threadName,
                exception,
                false
            )
            if (isLoggable()) {
                executor.submit(ContentPresenter(logMessage, 8))
            }
        }
    }

    fun evaluateMessage(messageProvider: () -> Any?): String {
        val message: String
        try {
            // A null result becomes an empty string. An Exception is turned into a failure text
            // instead of reaching the logger, but Errors are not caught.
            message = messageProvider.invoke()?.toString() ?: ""
        } catch (e: Exception) {
            return ("Log message invocation failed: " + e)
        }
        return message
    }
}
