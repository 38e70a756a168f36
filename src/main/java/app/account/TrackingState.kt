package app.account

import app.state5.Listener

data class TrackingState(
    val challenge: CampaignItem?,
    val isLoading: Boolean,
    val inProgressChallengeTitle: String,
) : Listener {
    /**
     * && binds tighter than ||, so an open dealer selection counts even without telemetric
     * enrollment.
     */
    val isChallengeActive = challenge != null &&
            (challenge.isTelemetricEnrollment &&
                (challenge.isActive || challenge.isInactive || challenge.isInProgress) ||
                challenge.isPreferredDealerSelectionOpen)
}
