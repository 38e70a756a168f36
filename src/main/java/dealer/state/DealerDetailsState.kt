/*
 * Immutable UI state of the dealer details screen, holding flags, contact fields and whether to
 * show the no-dealer hint. A static copy lets Java callers choose per property, through a bitmask,
 * between the current value and a new one. hasOpeningHours is derived once from openingHours, and
 * toString prints the state as "State".
 */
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
     * Example: mask 18 (16 + 2) keeps isLoading and dealerName from state and takes every other
     * property from the arguments. dealerName and openingHours are cast to non-null, so passing
     * null with their bit clear throws.
     */
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: DealerDetailsState, error: ErrorInfo?, isLoading: Boolean, isRefreshing: Boolean, isDataUnavailable: Boolean, dealerName: String?, address: String?, openingHours: List<String>?, phone: String?, website: String?, email: String?, shouldShowNoDealerData: Boolean, mask: Int): DealerDetailsState = state.copy(
            error = if ((mask and 1) != 0) state.error else error,
            isLoading = if ((mask and 2) != 0) state.isLoading else isLoading,
            isRefreshing = if ((mask and 4) != 0) state.isRefreshing else isRefreshing,
            isDataUnavailable = if ((mask and 8) != 0) state.isDataUnavailable else isDataUnavailable,
            dealerName = if ((mask and 16) != 0) state.dealerName else dealerName as String,
            address = if ((mask and 32) != 0) state.address else address,
            openingHours = if ((mask and 64) != 0) state.openingHours else openingHours as List<String>,
            phone = if ((mask and 128) != 0) state.phone else phone,
            website = if ((mask and 256) != 0) state.website else website,
            email = if ((mask and 512) != 0) state.email else email,
            shouldShowNoDealerData = if ((mask and 1024) != 0) state.shouldShowNoDealerData else shouldShowNoDealerData,
        )
    }

    /**
     * Computed when each instance is built, copies included; being declared in the body, it is not
     * part of equals, hashCode or copy.
     */
    val hasOpeningHours: Boolean = openingHours.isNotEmpty()

    // printed under the short name "State"
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isRefreshing=$isRefreshing, " +
            "isDataUnavailable=$isDataUnavailable, dealerName=$dealerName, address=$address, " +
            "openingHours=$openingHours, phone=$phone, website=$website, email=$email, " +
            "shouldShowNoDealerData=$shouldShowNoDealerData)"
}
