package app.dispatch5

import app.license.SubscriptionLicenseState
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * State class for pay to park screen
 */
data class EvraNexState(
    val title: String,
    val errorState: ErrorInfo?,
    val isLoading: Boolean,
    val isHistoryVisible: Boolean,
    val subscriptionLicenseState: SubscriptionLicenseState,
) : Listener {
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(
            state: EvraNexState, title: String?, errorState: ErrorInfo?, isLoading: Boolean, isHistoryVisible: Boolean,
            subscriptionLicenseState: SubscriptionLicenseState?, mask: Int,
        ): EvraNexState = state.copy(
            title = if ((mask and 1) != 0) state.title else title!!,
            errorState = if ((mask and 2) != 0) state.errorState else errorState,
            isLoading = if ((mask and 4) != 0) state.isLoading else isLoading,
            isHistoryVisible = if ((mask and 8) != 0) state.isHistoryVisible else isHistoryVisible,
            subscriptionLicenseState = if ((mask and 16) != 0) state.subscriptionLicenseState else subscriptionLicenseState!!,
        )
    }
}
