/*
 * Content state for the overview: the header flag, the active subscription and an optional
 * follow-up.
 */
package app.subscription2

data class SubscriptionOverviewUiState(
    val isUpgradeOrFollowUpHeaderVisible: Boolean,
    val active: Active,
    val isFollowUpVisible: Boolean,
    val followUp: FollowUp,
)
