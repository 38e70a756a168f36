package app.departure.ui

import app.charging.ui2.DepartureState

/** The departure timers' preview (DepartureTimersScreen's departureTimersPreview). */
object TimersCardContent {
    /** No timers loaded, nothing saving. */
    val PreviewState = DepartureState(timers = emptyList())
}
