package logging

/** The app's shared logger, under the default tag. */
object DefaultLogger : Logger(Logger.DEFAULT.tag)
