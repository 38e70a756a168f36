package app.account

import androidx.lifecycle.viewModelScope
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.loyalty.CouponParams
import app.loyalty.CouponTab
import app.loyalty.ItemParams
import app.loyalty.RewardsTab
import kotlinx.coroutines.launch

/*
 * The loyalty programme screen's actions (app.ui10.LoyaltyProgramScreenKt2's LoyaltyProgramScreen), written over the
 * view model's collaborators: its load steps run again as at the start (the refresh, the daily check-in, the consent,
 * the account deletion, each handled by RewardsEventHandler), a picked reward or challenge is kept in its store
 * (ItemLookup, CouponLookup) before its detail opens, and the screens it leads to are opened by the navigator that
 * opens the user profile (rewardsSource's).
 */

/** Opens [destination] with the screen's navigator (the user profile action's). */
private fun BadgeScreenViewModel.openScreen(destination: ActionKind) {
    (rewardsSource.navigator as Navigator).navigate(destination)
}

/** Pull to refresh: the rewards are refreshed with the refresh indicator shown meanwhile. */
fun BadgeScreenViewModel.onRefresh() {
    viewModelScope.launch { LoadingStateLambda(this@onRefresh).invoke() }
}

/** The points history. */
fun BadgeScreenViewModel.onOpenHistory() = openScreen(ActionKind.LoyaltyProgramHistory)

/** The programme's terms of use: the loyalty consent is loaded and shown in the terms sheet. */
fun BadgeScreenViewModel.onOpenTermsOfUse() {
    viewModelScope.launch { LoyaltyProgramCollectLambda(this@onOpenTermsOfUse).invoke() }
}

/** The delete-account question was confirmed: the dialog closes and the loyalty account is deleted. */
fun BadgeScreenViewModel.onDeleteAccountConfirm() {
    updateState(state.copy(isShowDeleteAccountConfirmDialogVisible = false))
    viewModelScope.launch { WaitingFlowCollector(this@onDeleteAccountConfirm).run() }
}

/** An active (claimed) reward of the member, by its id: kept as the picked reward, then its detail opens. */
fun BadgeScreenViewModel.onOpenActiveRewardDetail(id: String) {
    rewardsSession.findItem(ItemParams(userId = id, rewardsTab = RewardsTab.Profile))
    openScreen(ActionKind.LoyaltyProgramRedeemedRewardDetail)
}

/**
 * Inviting friends: the invite sheet over the programme (the member's code to share). The referral entry
 * (LoyaltyProgramReferralEntry, typing a friend's code to join) is the joining user's, from the terms screen.
 */
fun BadgeScreenViewModel.onOpenInviteFriends() {
    updateState(state.copy(showInviteFriendsSheet = true))
}

/** An active reward's code is entered on its detail page. */
fun BadgeScreenViewModel.onEnterCode(reward: ActiveRewardState) = onOpenActiveRewardDetail(reward.id)

/** A challenge in progress: kept as the selected challenge (from the member profile), then its detail opens. */
fun BadgeScreenViewModel.onOpenChallenge(challenge: ChallengeState) {
    rewardsTracker.findCoupon(CouponParams(challenge.id, CouponTab.Profile))
    openScreen(ActionKind.LoyaltyProgramChallengeDetail)
}

/** The daily check-in's reward is collected. */
fun BadgeScreenViewModel.onCollectDailyReward() {
    viewModelScope.launch { collectDailyCheckIn() }
}

/**
 * "Select partner": the service partner search, where a partner found opens its detail and, selected there, becomes the
 * car's partner (the claim confirmation's partner selection, ServiceDetailsScreens' onSelectPartner, opens the same
 * search).
 */
fun BadgeScreenViewModel.onSelectPartner() = openScreen(ActionKind.SearchService)

/** A link of the terms sheet opens (in the browser, or as a phone or mail link). */
fun BadgeScreenViewModel.onOpenTermsAndConditionsLink(url: String) {
    viewModelScope.launch { rewardsImages.handleLink(url) }
}

/** The badges' introduction. */
fun BadgeScreenViewModel.onOpenBadgesIntro() = openScreen(ActionKind.LoyaltyProgramBadgesIntro)

/** All badges. */
fun BadgeScreenViewModel.onShowAllBadges() = openScreen(ActionKind.LoyaltyProgramBadgesList)
