package app.poi

import app.state5.Listener

/**
 * Defaults start in loading with no poi and no failure.
 */
data class PoiViewState(
    val poi: Any? = null,
    val isLoading: Boolean = true,
    val hasFailed: Boolean = false
) : Listener {
    fun withPoi(poi: Any?): PoiViewState {
        return copy(poi = poi)
    }

    override fun toString(): String = "State(poi=$poi, isLoading=$isLoading, hasFailed=$hasFailed)"
}
