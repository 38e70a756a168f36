/*
 * Holds the immutable state of a loyalty consent screen: an optional error, two loading flags, a
 * consent-check flag, the consent state, bottom-sheet flags and a program title.
 */
package app.account

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * isConsentCheckRequired is nullable, so it has three values. showBottomSheet and hideBottomSheet
 * are independent, and nothing here keeps them exclusive.
 */
data class GradientSpec(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isConsentLoading: Boolean,
    val isConsentCheckRequired: Boolean?,
    val loyaltyConsent: LoyaltyConsentState,
    val showBottomSheet: Boolean,
    val hideBottomSheet: Boolean,
    val loyaltyProgramTitle: String
) : Listener {
    /**
     * Prints under the label "State(", like the other state classes.
     */
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isConsentLoading=$isConsentLoading, " +
            "isConsentCheckRequired=$isConsentCheckRequired, loyaltyConsent=$loyaltyConsent, " +
            "showBottomSheet=$showBottomSheet, hideBottomSheet=$hideBottomSheet, " +
            "loyaltyProgramTitle=$loyaltyProgramTitle)"
}
