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

/*
 * The level names that the car SDK's log calls (lcclog, the BL3 handler) use for the constants;
 * DataLevel marks raw message data, logged at VERBOSE.
 */
val VerboseLevel: LogLevel = LogLevel.VERBOSE
val DataLevel: LogLevel = LogLevel.VERBOSE
val DebugLevel: LogLevel = LogLevel.DEBUG
val InfoLevel: LogLevel = LogLevel.INFO
val InformationLevel: LogLevel = LogLevel.INFO
val WarnLevel: LogLevel = LogLevel.WARNING
val ErrorLevel: LogLevel = LogLevel.ERROR

/** The name under which the car SDK's crypto and storage classes refer to [LogLevel]. */
typealias LogLevels = LogLevel
