package app.account

import app.state5.ErrorInfo
import app.state5.Listener
import rewards.DailyCheckInChallenge

/**
 * Every field has a default, so RewardsState() is a valid empty screen: nothing loading, no
 * rewards, zero points, no error.
 */
data class RewardsState(
    val isLoading: Boolean = false,
    val isConsentLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isDataUnavailable: Boolean = false,
    val isDailyCheckInCollected: Boolean = false,
    val dailyCheckInLoading: Boolean = false,
    val inProgressChallenges: List<ChallengeState> = emptyList(),
    val activeRewards: List<ActiveRewardState> = emptyList(),
    val isShowDeleteAccountConfirmDialogVisible: Boolean = false,
    val dailyChallengeProgress: DailyCheckInChallenge? = null,
    val showInviteFriendsSheet: Boolean = false,
    val showLoyaltyConsentSheet: Boolean = false,
    val pointBalance: Int = 0,
    val accountDeleteLoading: Boolean = false,
    val loyaltyProgramTitle: String = "",
    val loyaltyConsent: LoyaltyConsentState = LoyaltyConsentState(),
    val error: ErrorInfo? = null,
    val isLoyaltyBadgesEnabled: Boolean = false,
    val shouldShowBadgesOnboarding: Boolean = false,
    val shouldShowInviteFriends: Boolean = false,
    val message: String? = null,
    /** The sheet that explains the programme (collecting points, exchanging them for rewards). */
    val isInfoBottomSheetVisible: Boolean = false,
) : Listener {
    /**
     * Java's form of the defaulted constructor (BadgeScreenViewModel's initial state): a bit set in [defaultsMask]
     * gives that field its default (1 isLoading, 2 isConsentLoading, ...); the view model sets the bits of the first
     * twenty fields, so the placeholders between take no part and the rest keep their defaults.
     */
    constructor(
        isLoading: Boolean,
        isConsentLoading: Boolean,
        placeholder2: Any?,
        placeholder3: Any?,
        placeholder4: Int,
        placeholder5: Any?,
        placeholder6: Boolean,
        defaultsMask: Int,
    ) : this(
        isLoading = if (defaultsMask and 1 != 0) false else isLoading,
        isConsentLoading = if (defaultsMask and 2 != 0) false else isConsentLoading,
    )
}
