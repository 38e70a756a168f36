package app.booking2

import app.state5.ErrorInfo
import app.state5.Listener

data class State(
    val searchValue: String,
    val countryCode: String?,
    val isLocationAvailable: Boolean,
    val isLocationPermissionGranted: Boolean?,
    val services: List<ServiceItem>?,
    val error: ErrorInfo?,
    val fatalError: ErrorInfo?,
    val isLoading: Boolean,
    val isPermissionDialogVisible: Boolean,
    // The service booking view model's fields (defaults keep the nine-value state of the search
    // screen): the chosen partner, the auth id linked by the booking lookup, its automatic load.
    val selectedService: ServiceItem? = null,
    val linkedAuthId: String? = null,
    val autoLoad: Boolean = false,
) : Listener {
    /**
     * Filtering needs location on, an empty search, no loaded services yet and a known country;
     * for example searchValue "a" disables it.
     */
    val isFilterable: Boolean = isLocationAvailable && searchValue.length == 0 && services == null && countryCode != null

    /** The search text under the name the location collector reads. */
    @JvmField val query: String = searchValue

    /** A refresh waits for the location: the state is filterable once it is known. */
    @JvmField val pendingRefresh: Boolean = isFilterable

    /** Booking requests are loaded for a linked account only. */
    val isEligible: Boolean get() = linkedAuthId != null
}
