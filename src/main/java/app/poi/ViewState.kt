package app.poi

import app.fuel.FuelingSessionStartSessionParams
import app.poi.ViewState

/**
 * View state is hidden by default and carries no start-session parameters until they are set.
 */
public data class State(
    val isVisible: Boolean = false,
    val params: FuelingSessionStartSessionParams? = null,
) : ViewState
