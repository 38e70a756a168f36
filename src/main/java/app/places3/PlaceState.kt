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
) : app.state5.Listener
