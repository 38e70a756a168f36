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
{
    /**
     * Java's form of the defaulted constructor (the range card preview): a bit set in
     * [defaultsMask] (1 viewMode, 2 title, 4 range, 8 adBlueWarning, 16 isAdBlueCritical,
     * 32 isLoading, 64 isNotifySilentLoading, 128 isSilentLoading) gives that field its default;
     * an unset flag is false.
     */
    constructor(
        viewMode: ViewMode?,
        title: String?,
        range: String?,
        adBlueWarning: String?,
        defaultsMask: Int,
    ) : this(
        viewMode = if (defaultsMask and 1 != 0 || viewMode == null) ViewMode.Active else viewMode,
        title = if (defaultsMask and 2 != 0 || title == null) "" else title,
        range = if (defaultsMask and 4 != 0) null else range,
        adBlueWarning = if (defaultsMask and 8 != 0) null else adBlueWarning,
        isLoading = defaultsMask and 32 != 0,
    )
}
