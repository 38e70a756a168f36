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
) : Listener
