package app.presentation

import app.license.SubscriptionLicenseState
import app.R

/** The text of a licence's state on the subscriptions sheet (as app.ui9's getLabelResId maps its states). */
object SubscriptionLabels {
    /** The state's text, or null for an active licence; a car without the shop's subscriptions gets the one text. */
    fun getLabelResId(state: SubscriptionLicenseState, unsupported: Boolean): Int? = when {
        unsupported -> R.string.subscription_state_unsupported
        else -> when (state) {
            SubscriptionLicenseState.Active -> null
            SubscriptionLicenseState.Missing -> R.string.subscription_state_missing
            SubscriptionLicenseState.Expired -> R.string.subscription_state_expired
            SubscriptionLicenseState.Inactive -> R.string.subscription_state_inactive
        }
    }
}
