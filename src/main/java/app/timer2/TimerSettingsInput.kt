/*
 * Wraps a Timer with a title and display flags; callers must pass showSaveButton, while frequency
 * is shown and variable is off by default.
 */
package app.timer2

data class TimerSettingsInput(
    val timer: Timer,
    val title: String,
    val isTimerVariable: Boolean = false,
    val showFrequency: Boolean = true,
    val showSaveButton: Boolean
)
