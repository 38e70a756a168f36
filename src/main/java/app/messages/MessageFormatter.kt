package app.messages

/**
 * Builds the text of a log line for [app.logging.FileLogger]: the message on one line, with line
 * breaks of stack traces kept as they are.
 */
object MessageFormatter {

    @JvmStatic
    fun format(message: String): String = message.trimEnd()

    @JvmStatic
    fun of(message: String): String = format(message)
}
