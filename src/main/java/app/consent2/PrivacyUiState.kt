/*
 * Screen state holding an optional error, a loading flag and the terms and data-privacy links,
 * printed by toString as State(...).
 */
package app.consent2

import app.state5.ErrorInfo
import app.state5.Listener

data class PrivacyUiState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val termsAndConditionsUrl: String,
    val dataPrivacyLink: String
) : Listener {
    // Printed under the short screen-state name.
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, termsAndConditionsUrl=$termsAndConditionsUrl, dataPrivacyLink=$dataPrivacyLink)"
}
