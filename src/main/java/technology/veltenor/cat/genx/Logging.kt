/*
 * Bridges logging between native GenX code and BeaconLogger in both directions. Assigning config
 * records the new value in a verbose log, then pushes the JNI switch, the core switch and the core
 * minimum level to native code. Native code calls log or jniLog with an integer level, which is
 * mapped to a LogLevel and wrapped with the core or JNI module name, function name, file name,
 * thread name and a timestamp.
 */
package technology.veltenor.cat.genx

import java.time.Instant
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse

const val MODULE_NAME = "GenX"
const val NORDIC_MODULE_NAME = "GenX_Nordic"

object Logging {
  private const val CORE_MODULE_NAME = "CoreGenX"
  /**
   * Evaluates to GenXJNI, so JNI messages are told apart from MODULE_NAME ones.
   */
  private const val JNI_MODULE_NAME = "${MODULE_NAME}JNI"

  data class Config (
    val isCoreGenXLoggingEnabled: Boolean = false,
    val minimumCoreGenXLogLevel: LogLevel = LogLevel.WARNING,
    val isJNILoggingEnabled: Boolean = false,
    val isScanResponseLoggingEnabled: Boolean = false
  )

  internal val isScanResponseLoggingEnabled: Boolean
    get() = config.isScanResponseLoggingEnabled

  var config: Config = Config()
    set(value) {
      // Stored before the native calls, so isScanResponseLoggingEnabled reads the new value at
      // once.
      field = value
      BeaconLogger.dispatchLog(LogMessage(
          MODULE_NAME,
          LogLevel.VERBOSE,
          { "Logging.config: $value" },
          null,
          correctedClassFromThisDoNotUse(),
          Thread.currentThread().name
      ))

      nativeSetJNILogging(value.isJNILoggingEnabled)
      nativeSetCoreGenXLogging(value.isCoreGenXLoggingEnabled)
      // With the default Config, WARNING maps to 1 and native code gets 1.
      nativeSetCoreGenXLogLevel(getGenXLogLevel(value.minimumCoreGenXLogLevel))
    }

  // Called from native code.
  @JvmStatic
  fun log(logLevel: Int, fileName: String, functionName: String, message: String) {
    BeaconLogger.dispatchLog(
      logMessage(CORE_MODULE_NAME, logLevel, functionName, message, fileName)
    )
  }

  // Called from native code.
  @JvmStatic
  fun jniLog(logLevel: Int, fileName: String, functionName: String, message: String) {
    BeaconLogger.dispatchLog(
      logMessage(JNI_MODULE_NAME, logLevel, functionName, message, fileName)
    )
  }

  /**
   * The message text is built in a lambda joining the function name and message, e.g. a function
   * scan with message started gives scan: started.
   */
  private fun logMessage(moduleName: String, logLevel: Int, functionName: String, message: String, fileName: String): LogMessage =
    LogMessage(
      moduleName,
      getLogLevel(logLevel),
      { "$functionName: $message" },
      null,
      fileName,
      Thread.currentThread().name,
      Instant.now()
    )

  /**
   * Maps a Kotlin level to the native integer code, from 0 for errors to 4 for the most detailed
   * (verbose) messages.
   */
  private fun getGenXLogLevel(logLevel: LogLevel): Int = when (logLevel) {
    LogLevel.ERROR -> 0
    LogLevel.WARNING -> 1
    LogLevel.INFO -> 2
    LogLevel.DEBUG -> 3
    else -> 4
  }

  /**
   * Inverse of getGenXLogLevel for levels coming from native code; 4 and any unknown value become
   * VERBOSE.
   */
  private fun getLogLevel(logLevelInt: Int): LogLevel = when (logLevelInt) {
    0 -> LogLevel.ERROR
    1 -> LogLevel.WARNING
    2 -> LogLevel.INFO
    3 -> LogLevel.DEBUG
    else -> LogLevel.VERBOSE
  }

  private external fun nativeSetCoreGenXLogging(isEnabled: Boolean)

  private external fun nativeSetJNILogging(isEnabled: Boolean)

  private external fun nativeSetCoreGenXLogLevel(logLevel: Int)
}
