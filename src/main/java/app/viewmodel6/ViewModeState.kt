/*
 * Holds the current ViewMode as Listener state; TripStatisticsLoader replaces it through copy().
 */
package app.viewmodel6

import app.settings8.ViewMode
import app.state5.Listener

data class ViewModeState(val viewMode: ViewMode) : Listener
