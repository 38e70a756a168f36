package logging2

/** The severity of a [LogMessage]: the app's log levels. */
typealias LogLevel = logging.LogLevel
