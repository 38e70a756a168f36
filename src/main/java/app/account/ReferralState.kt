package app.account

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Referral entry state; error is null when there is nothing to show.
 */
data class ReferralState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val referralCode: String,
    val joinButtonEnabled: Boolean,
) : Listener
{
    /** The view model's start state, built from Java with the error and code first. */
    constructor(
        initialError: ErrorInfo?,
        referralCode: String,
        isLoading: Boolean,
        joinButtonEnabled: Boolean,
    ) : this(initialError, isLoading, referralCode, joinButtonEnabled)
}
