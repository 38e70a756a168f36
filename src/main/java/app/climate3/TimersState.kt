/*
 * Timer list screen state: the cards, whether save is enabled and whether the discard dialog
 * shows.
 */
package app.climate3

import app.state5.Listener

data class TimersState(
    val timers: List<TimerCardData>,
    val isSaveEnabled: Boolean,
    val isDiscardDialogVisible: Boolean,
) : Listener {
    override fun toString(): String =
        "State(timers=$timers, isSaveEnabled=$isSaveEnabled, isDiscardDialogVisible=$isDiscardDialogVisible)"
}
