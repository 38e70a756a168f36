package app.presentation

import app.license.SubscriptionLicenseState

/** The text of a licence's state on the subscriptions sheet (as app.ui9's getLabelResId maps its states). */
object SubscriptionLabels {
    /** The state's text, or null for an active licence; a car without the shop's subscriptions gets the one text. */
    fun getLabelResId(state: SubscriptionLicenseState, unsupported: Boolean): Int? = when {
        unsupported -> 2131886459
        else -> when (state) {
            SubscriptionLicenseState.Active -> null
            SubscriptionLicenseState.Missing -> 2131886450
            SubscriptionLicenseState.Expired -> 2131886449
            SubscriptionLicenseState.Inactive -> 2131886451
        }
    }
}
