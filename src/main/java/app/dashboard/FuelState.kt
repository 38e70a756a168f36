package app.dashboard

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.settings8.ViewMode

/**
 * The range card of a combustion car: how the capability is offered ([viewMode]), its title, the
 * range text and the AdBlue warning, which turns critical when the tank needs refilling now.
 */
data class FuelState(
    val viewMode: ViewMode,
    val title: String,
    val range: String? = null,
    val adBlueWarning: String? = null,
    val isAdBlueCritical: Boolean = false,
    val shape: Shape = RectangleShape,
)
