package flow

/**
 * The map's pins of the chosen category, with the two search buttons (shown while there are pins),
 * the loading flag and whether the car's own marker is the selected one (the car marker is added
 * again with it when the route's stops change).
 */
data class PinsState(
    val pins: List<*>,
    val isShowSearchThisAreaButtonVisible: Boolean = false,
    val isSearchButtonVisible: Boolean = false,
    val isLoading: Boolean = false,
    val selected: Boolean = false,
)

/** The pins state under the name that the flow's list arm (kind 0) gives it. */
typealias ItemsState = PinsState
