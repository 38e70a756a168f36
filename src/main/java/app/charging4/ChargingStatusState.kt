package app.charging4

import app.settings8.ViewMode
import app.state5.Listener

/**
 * Status text for the charging screen. isLoading defaults to true, so a fresh instance shows
 * loading until a real state replaces it.
 */
data class ChargingStatusState(
    val viewMode: ViewMode = ViewMode.Active,
    val description: String = "",
    val targetSoc: String? = null,
    val carReadyAt: String? = null,
    val isLoading: Boolean = true
) : Listener {
    /**
     * Hand-written "State(...)" text. Keep it in step with the constructor fields.
     */
    override fun toString(): String =
        "State(viewMode=$viewMode, description=$description, targetSoc=$targetSoc" +
            ", carReadyAt=$carReadyAt, isLoading=$isLoading)"
}
