package app.log

/**
 * Configuration of the diagnostic log: lines below [threshold] are not written.
 */
object LogConfig {
    @JvmStatic
    var threshold: LogLevel = LogLevel.Info
}
