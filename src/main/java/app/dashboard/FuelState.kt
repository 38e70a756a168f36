package app.dashboard

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.settings8.ViewMode
import app.state5.Listener

/**
 * The range card of a combustion car: how the capability is offered ([viewMode]), its title, the
 * range text and the AdBlue warning, which turns critical when the tank needs refilling now.
 * A fresh state (an active card with no title yet) is loading; the silent-loading flags say
 * whether a background refresh is shown and whether one runs.
 */
data class FuelState(
    val viewMode: ViewMode = ViewMode.Active,
    val title: String = "",
    val range: String? = null,
    val adBlueWarning: String? = null,
    val isAdBlueCritical: Boolean = false,
    val isLoading: Boolean = true,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false,
    val shape: Shape = RectangleShape,
) : Listener
