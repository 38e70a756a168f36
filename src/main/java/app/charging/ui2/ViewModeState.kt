package app.charging.ui2

import app.settings8.ViewMode
import app.state5.Listener

/**
 * Defaults describe the first load: active mode, empty texts, no values and a visible loading
 * indicator.
 */
data class ViewModeState(
    val viewMode: ViewMode = ViewMode.Active,
    val title: String = "",
    val subtitle: String = "",
    val airConditioning: String? = null,
    val charging: String? = null,
    val isLoading: Boolean = true,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false,
) : Listener {
    /**
     * Same "State(...)" format as the charging screen state, listing all eight properties.
     */
    override fun toString(): String =
        "State(viewMode=$viewMode, title=$title, subtitle=$subtitle, airConditioning=$airConditioning, " +
            "charging=$charging, isLoading=$isLoading, isNotifySilentLoading=$isNotifySilentLoading, " +
            "isSilentLoading=$isSilentLoading)"
}
