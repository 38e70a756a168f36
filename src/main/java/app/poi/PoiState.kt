package app.poi

import app.state5.Listener

/**
 * Screen state with an optional point of interest plus separate loading and failure flags.
 */
data class PoiState(
    val poi: PoiDetails3?,
    val isLoading: Boolean,
    val hasFailed: Boolean,
) : Listener {
    // Printed under the short name "State".
    override fun toString(): String = "State(poi=$poi, isLoading=$isLoading, hasFailed=$hasFailed)"
}
