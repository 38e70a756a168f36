package logging

/**
 * Severity of a [LogMessage], from the most detailed to the most severe.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR;

    /** The android.util.Log priority of the level (2 verbose to 6 error). */
    val priority: Int
        get() = ordinal + 2

    /** The level names that the app's log calls use beside the constants. */
    companion object {
        @JvmField val Verbose = VERBOSE
        @JvmField val Debug = DEBUG
        @JvmField val Info = INFO
        @JvmField val Warn = WARNING
        @JvmField val WARN = WARNING
        @JvmField val Error = ERROR
    }
}
