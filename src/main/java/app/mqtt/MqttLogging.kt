package app.mqtt

import app.logging.FileLogger
import app.ui9.StateUpdater

// The MQTT classes' logging: lazy info lines of the owner, and lines written to the file log under
// the owner's class tag. The numbered messages are MqttLogMessage's.

internal typealias EventData = MqttLogMessage

internal typealias StateUpdate = MqttLogMessage

internal fun logLazy(owner: Any, message: () -> Any?) = StateUpdater.logLazy(owner, message)

internal fun logInfo(owner: Any, message: () -> Any?) = StateUpdater.logInfo(owner, message)

internal fun classTag(owner: Any): String = "*MS:" + app.ui9.classTag(owner)

internal fun writeLog(tag: String, level: Int, message: String) = FileLogger.writeLog(tag, level, message)

/** Writes the throwable's stack trace to the file log under the owner's class tag. */
internal fun Throwable.writeLog(owner: Any, level: Int) = FileLogger.writeLog(classTag(owner), level, stackTraceToString())
