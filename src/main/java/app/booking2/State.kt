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

    companion object {
        /**
         * Java's form of the copy with a defaults mask (app.booking2.VehicleCollector): a bit set in [mask] (1
         * searchValue, 2 countryCode, 4 isLocationAvailable, ... 256 isPermissionDialogVisible) keeps that field of
         * [state]; the fields after the ninth are kept.
         */
        @JvmStatic
        fun copy(
            state: State,
            searchValue: String?,
            countryCode: String?,
            isLocationAvailable: Boolean,
            isLocationPermissionGranted: Boolean?,
            services: List<ServiceItem>?,
            error: ErrorInfo?,
            fatalError: ErrorInfo?,
            isLoading: Boolean,
            isPermissionDialogVisible: Boolean,
            mask: Int,
        ): State = state.copy(
            searchValue = if (mask and 1 != 0) state.searchValue else searchValue!!,
            countryCode = if (mask and 2 != 0) state.countryCode else countryCode,
            isLocationAvailable = if (mask and 4 != 0) state.isLocationAvailable else isLocationAvailable,
            isLocationPermissionGranted = if (mask and 8 != 0) state.isLocationPermissionGranted else isLocationPermissionGranted,
            services = if (mask and 16 != 0) state.services else services,
            error = if (mask and 32 != 0) state.error else error,
            fatalError = if (mask and 64 != 0) state.fatalError else fatalError,
            isLoading = if (mask and 128 != 0) state.isLoading else isLoading,
            isPermissionDialogVisible = if (mask and 256 != 0) state.isPermissionDialogVisible else isPermissionDialogVisible,
        )
    }

    /** Booking requests are loaded for a linked account only. */
    val isEligible: Boolean get() = linkedAuthId != null
}
