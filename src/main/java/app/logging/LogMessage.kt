package app.logging

/** A log message of the grid fragment, built only when the log line is written. */
class LogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        18 -> "Grid fragment started"
        19 -> "Grid fragment stopped"
        20 -> "No activity window, the window callback is not wrapped"
        21 -> "No display model, showing the default grid content"
        22 -> "No park assist info, nothing to draw"
        23 -> "Grid fragment view destroyed"
        else -> "Grid fragment message $kind"
    }
}
