/*
 * Immutable view state that defaults to hidden with no start-session params.
 */
package app.poi

import app.fuel.FuelingSessionStartSessionParams
import app.state5.Listener

public data class ViewState(
    val isVisible: Boolean = false,
    val params: FuelingSessionStartSessionParams? = null,
) : Listener
