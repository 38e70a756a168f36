package logging

/**
 * Severity of a [LogMessage], from the most detailed to the most severe.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
