package app.log

/**
 * Configuration of the diagnostic log: lines below [threshold] are not written.
 */
object LogConfig {
    @JvmStatic
    var threshold: LogLevel = LogLevel.Info

    /** The same threshold under the name the navigation's log lines read: the lowest level written. */
    @JvmStatic
    val minLevel: LogLevel
        get() = threshold
}
