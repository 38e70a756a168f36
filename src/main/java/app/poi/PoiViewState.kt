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
    /**
     * Java's form of the defaulted constructor, mask first: a bit set in [defaultsMask] (1 poi,
     * 2 isLoading, 4 hasFailed) gives that field its default.
     */
    constructor(defaultsMask: Int, poi: Any?, isLoading: Boolean, hasFailed: Boolean) : this(
        poi = if (defaultsMask and 1 != 0) null else poi,
        isLoading = if (defaultsMask and 2 != 0) true else isLoading,
        hasFailed = defaultsMask and 4 == 0 && hasFailed,
    )

    fun withPoi(poi: Any?): PoiViewState {
        return copy(poi = poi)
    }

    override fun toString(): String = "State(poi=$poi, isLoading=$isLoading, hasFailed=$hasFailed)"

    companion object {
        /** The static form the Java screen update (ScreenUpdateCoroutine) calls. */
        @JvmStatic
        fun withPoi(state: PoiViewState, poi: Any?): PoiViewState = state.withPoi(poi)
    }
}
