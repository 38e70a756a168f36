package app.messages

/**
 * A log message about the grid fragment's display model ([model]), built only when the log line is
 * written; [kind] numbers it as app.logging.LogMessage numbers the fragment's own messages.
 */
class ModelLogMessage(private val model: Any, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        18 -> "Grid fragment view destroyed with display model $model, ending the grid session"
        else -> "Display model $model: message $kind"
    }
}
