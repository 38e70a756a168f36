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
) : Listener
