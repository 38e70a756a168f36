package app.ui9

import app.R
import app.license.SubscriptionLicenseState
import app.resources.StringResource

/**
 * The licence status label's text: "Active", "Expired", "Not purchased" or "Inactive" (subscription_state_*; a missing
 * licence's is its own, as SelectionComposables' getLabelResId gives it).
 */
fun licenseLabelText(state: SubscriptionLicenseState, strings: StringResource): String = strings.getString(
    when (state) {
        SubscriptionLicenseState.Active -> R.string.subscription_state_active
        SubscriptionLicenseState.Expired -> R.string.subscription_state_expired
        SubscriptionLicenseState.Missing -> R.string.subscription_state_missing
        SubscriptionLicenseState.Inactive -> R.string.subscription_state_inactive
    }
)
