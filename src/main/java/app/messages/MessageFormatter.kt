package app.messages

/**
 * Builds the text of a log line for [app.logging.FileLogger]: the message without trailing blanks
 * or line breaks; line breaks inside it (stack traces) stay.
 */
object MessageFormatter {

    @JvmStatic
    fun format(message: String): String = message.trimEnd()

    @JvmStatic
    fun of(message: String): String = format(message)
}
