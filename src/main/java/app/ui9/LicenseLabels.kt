package app.ui9

import app.R
import app.license.SubscriptionLicenseState
import app.resources.StringResource

/**
 * The licence status label's text: "Active", "Expired" or "Inactive" (subscription_state_*); a missing licence reads
 * as inactive (assumption: no text of its own exists).
 */
fun licenseLabelText(state: SubscriptionLicenseState, strings: StringResource): String = strings.getString(
    when (state) {
        SubscriptionLicenseState.Active -> R.string.subscription_state_active
        SubscriptionLicenseState.Expired -> R.string.subscription_state_expired
        SubscriptionLicenseState.Missing,
        SubscriptionLicenseState.Inactive -> R.string.subscription_state_inactive
    }
)
