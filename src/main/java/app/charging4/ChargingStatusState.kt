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
     * Java's form of the defaulted constructor: a bit set in [defaultsMask] (1 viewMode,
     * 2 description, 4 targetSoc, 8 carReadyAt, 16 isLoading) gives that field its default; a
     * field it neither passes nor defaults is empty (no texts, not loading).
     */
    constructor(viewMode: ViewMode?, description: String?, defaultsMask: Int) : this(
        viewMode = if (defaultsMask and 1 != 0 || viewMode == null) ViewMode.Active else viewMode,
        description = if (defaultsMask and 2 != 0 || description == null) "" else description,
        isLoading = defaultsMask and 16 != 0,
    )

    /**
     * Hand-written "State(...)" text. Keep it in step with the constructor fields.
     */
    override fun toString(): String =
        "State(viewMode=$viewMode, description=$description, targetSoc=$targetSoc" +
            ", carReadyAt=$carReadyAt, isLoading=$isLoading)"
}
