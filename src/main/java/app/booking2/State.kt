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
    val isPermissionDialogVisible: Boolean
) : Listener {
    /**
     * Filtering needs location on, an empty search, no loaded services yet and a known country;
     * for example searchValue "a" disables it.
     */
    val isFilterable: Boolean = isLocationAvailable && searchValue.length == 0 && services == null && countryCode != null
}
