package dealer.state

import app.state5.ErrorInfo
import app.state.UiState
import app.state5.Listener

data class DealerDetailsState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isDataUnavailable: Boolean,
    val dealerName: String,
    val address: String?,
    val openingHours: List<String>,
    val phone: String?,
    val website: String?,
    val email: String?,
    val shouldShowNoDealerData: Boolean
) : UiState, Listener {
    /**
     * Computed once at construction; copy recomputes it from the new list.
     */
    val hasOpeningHours: Boolean = openingHours.isNotEmpty()

    // printed under the short name "State"
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isRefreshing=$isRefreshing, " +
            "isDataUnavailable=$isDataUnavailable, dealerName=$dealerName, address=$address, " +
            "openingHours=$openingHours, phone=$phone, website=$website, email=$email, " +
            "shouldShowNoDealerData=$shouldShowNoDealerData)"
}
