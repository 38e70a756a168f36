package app.places3

/**
 * The state starts as loading, so progress shows before the first result arrives.
 */
data class PlaceState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val name: String = "",
    val address: String = "",
    val distance: String? = null,
    val isMyServiceVisible: Boolean = false,
    val isServicePartner: Boolean = false
) : app.state5.Listener {
    // The place card's names for these fields (app.maps.ui.MapScreen reads the state as its MapUiState).

    /** The card's title: the place's name. */
    val title: String get() = name

    /** The card's second line: the place's address. */
    val description: String get() = address

    /** The card's third line: the distance to the place, when known. */
    val subtitle: String? get() = distance

    /** Whether the card shows the "my service partner" badge instead of the address. */
    val isMyService: Boolean get() = isMyServiceVisible

    /** No place to show (its load failed): the sheet shows the map's legend and the bottom bar hides. */
    val isEmpty: Boolean get() = isError

    /** A service partner is shown: the partner's own screen takes the sheet. */
    val showsMap: Boolean get() = isServicePartner
}
