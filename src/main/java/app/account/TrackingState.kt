/*
 * Tracking screen state for an optional campaign challenge, with a derived flag telling whether
 * the challenge counts as active.
 */
package app.account

import app.state5.Listener

data class TrackingState(
    val challenge: CampaignItem?,
    val isLoading: Boolean,
    val inProgressChallengeTitle: String,
) : Listener {
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: TrackingState, challenge: CampaignItem?, isLoading: Boolean, inProgressChallengeTitle: String?, mask: Int): TrackingState = state.copy(
            challenge = if ((mask and 1) != 0) state.challenge else challenge,
            isLoading = if ((mask and 2) != 0) state.isLoading else isLoading,
            inProgressChallengeTitle = if ((mask and 4) != 0) state.inProgressChallengeTitle else inProgressChallengeTitle as String,
        )
    }

    /**
     * Because && binds tighter than ||, an open preferred dealer selection alone is enough, while
     * active, inactive or in-progress only count with telemetric enrollment. A null challenge
     * always gives false.
     */
    val isChallengeActive = challenge != null &&
            (challenge.isTelemetricEnrollment &&
                (challenge.isActive || challenge.isInactive || challenge.isInProgress) ||
                challenge.isPreferredDealerSelectionOpen)
}
