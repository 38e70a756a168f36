package app.log;

/**
 * Severity of a diagnostic log line, lowest first.
 */
public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error
}
