/*
 * Turns one RewardsState into lazy list rows, each built as a ListItemData for
 * WelviViaList.ListItem with its click tied to one of the callbacks. Fixed rows sit under constant
 * string keys, while reward and challenge rows repeat for each entry under a prefixed id, so the
 * list can tell rows apart across updates. The check-in, badges and invite rows are added only
 * when the state carries them, and nothing is held here between compositions.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import app.R
import app.account.ActiveRewardState
import app.account.ChallengeState
import app.account.RewardStatus
import app.account.RewardsState
import app.textfield.ListItemData
import app.textfield.TextItem

/**
 * The loyalty programme's list (app.ui10.LoyaltyProgramScreenKt2's LoyaltyProgramContent), one row a part, in this
 * order: the programme with the member's points (the user profile opens), the daily check-in (its reward collected
 * until it is), the active rewards (a reward waiting for pickup opens for its code, the others their detail), the
 * challenges in progress, the badges (their introduction until it was seen, then all badges), inviting friends (when
 * offered), the service partner, the points history, the terms of use and the account's deletion.
 */
fun LazyListScope.ListContent(
    state: RewardsState,
    onOpenUserProfile: () -> Unit,
    onOpenInviteFriends: () -> Unit,
    onOpenActiveRewardDetail: (String) -> Unit,
    onOpenHistory: () -> Unit,
    onOpenTermsOfUse: () -> Unit,
    onDeleteAccount: () -> Unit,
    onOpenChallenge: (ChallengeState) -> Unit,
    onCollectDailyReward: () -> Unit,
    onEnterCode: (ActiveRewardState) -> Unit,
    onSelectPartner: () -> Unit,
    onOpenBadgesIntro: () -> Unit,
    onShowAllBadges: () -> Unit,
) {
    // An empty programme title falls back to the loyalty_label string; the balance is shown
    // through toString, so 1250 points reads "1250".
    item(key = "loyalty_programme") {
        WelviViaList.ListItem(
            ListItemData(
                primaryText = state.loyaltyProgramTitle.ifEmpty { stringResource(R.string.loyalty_label) },
                secondaryText = stringResource(R.string.loyalty_points_title),
                metaContent = TextItem(state.pointBalance.toString(), 0),
                contextPrefixTestTag = "loyalty_programme",
                onClick = onOpenUserProfile,
            )
        )
    }
    // A null dailyChallengeProgress leaves out the whole check-in row. With a streak of 3 in a
    // 7-day challenge the row reads "3/7". Once collected it gains the collected line with the
    // streak, drops the claim label and is marked disabled; while a collect is loading it keeps
    // the label but is also marked disabled.
    state.dailyChallengeProgress?.let { checkIn ->
        item(key = "loyalty_daily_check_in") {
            WelviViaList.ListItem(
                ListItemData(
                    primaryText = "${checkIn.streakLength}/${checkIn.challengeLength}",
                    secondaryText = if (state.isDailyCheckInCollected) stringResource(R.string.challenge_collected, checkIn.streakLength) else null,
                    metaContent = if (state.isDailyCheckInCollected) null else TextItem(stringResource(R.string.reward_claim), 0),
                    enabled = !state.isDailyCheckInCollected && !state.dailyCheckInLoading,
                    contextPrefixTestTag = "loyalty_daily_check_in",
                    onClick = onCollectDailyReward,
                )
            )
        }
    }
    // Keys are "reward_" plus the id, and a lazy list needs unique keys, so ids must not repeat in
    // activeRewards. A reward waiting for pickup shows the code label and hands the whole reward
    // to onEnterCode; any other status opens its detail by id alone.
    items(state.activeRewards, key = { "reward_" + it.id }) { reward ->
        WelviViaList.ListItem(
            ListItemData(
                primaryText = reward.name,
                metaContent = if (reward.status == RewardStatus.WaitingForPickup) TextItem(stringResource(R.string.reward_code_label), 0) else null,
                contextPrefixTestTag = "loyalty_active_reward",
                onClick = { if (reward.status == RewardStatus.WaitingForPickup) onEnterCode(reward) else onOpenActiveRewardDetail(reward.id) },
            )
        )
    }
    // The "challenge_" prefix keeps these keys apart from reward keys even when a challenge and a
    // reward share an id; a challenge at 40 shows "40 %", and a tap passes the whole challenge on.
    items(state.inProgressChallenges, key = { "challenge_" + it.id }) { challenge ->
        WelviViaList.ListItem(
            ListItemData(
                primaryText = challenge.title,
                secondaryText = challenge.description,
                metaContent = TextItem("${challenge.percentageCompleted} %", 0),
                contextPrefixTestTag = "loyalty_challenge",
                onClick = { onOpenChallenge(challenge) },
            )
        )
    }
    // The click target is chosen at each composition, so once shouldShowBadgesOnboarding turns
    // false the same row opens all badges instead of the introduction.
    if (state.isLoyaltyBadgesEnabled) {
        item(key = "loyalty_badges") {
            WelviViaList.ListItem(
                ListItemData(
                    primaryText = stringResource(R.string.all_badges_title),
                    contextPrefixTestTag = "loyalty_badges",
                    onClick = if (state.shouldShowBadgesOnboarding) onOpenBadgesIntro else onShowAllBadges,
                )
            )
        }
    }
    if (state.shouldShowInviteFriends) {
        item(key = "loyalty_invite_friends") {
            WelviViaList.ListItem(
                ListItemData(primaryText = stringResource(R.string.rewards_invite_friends), contextPrefixTestTag = "loyalty_invite_friends", onClick = onOpenInviteFriends)
            )
        }
    }
    // The partner, history, terms and deletion rows have no condition and always close the list in
    // this order.
    item(key = "loyalty_partner") {
        WelviViaList.ListItem(
            ListItemData(primaryText = stringResource(R.string.select_partner), contextPrefixTestTag = "loyalty_partner", onClick = onSelectPartner)
        )
    }
    item(key = "loyalty_history") {
        WelviViaList.ListItem(
            ListItemData(primaryText = stringResource(R.string.history_title), contextPrefixTestTag = "loyalty_history", onClick = onOpenHistory)
        )
    }
    item(key = "loyalty_terms") {
        WelviViaList.ListItem(
            ListItemData(primaryText = stringResource(R.string.legal_documents_terms_of_use), contextPrefixTestTag = "loyalty_terms", onClick = onOpenTermsOfUse)
        )
    }
    item(key = "loyalty_delete_account") {
        WelviViaList.ListItem(
            ListItemData(primaryText = stringResource(R.string.pp_terms_btn_delete), contextPrefixTestTag = "loyalty_delete_account", onClick = onDeleteAccount)
        )
    }
}
