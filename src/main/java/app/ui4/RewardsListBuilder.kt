/*
 * Acts as the content lambda for a lazy list: called with a LazyListScope, it emits the rewards
 * screen's items in a fixed order from one RewardsState and the given callbacks. The header and
 * card items come first in every case. Then exactly one of three branches runs, chosen by the
 * data-unavailable flag and then the loading flags. Only the last branch emits the summary, the
 * reward rows, the optional badge section, the daily reward item with the spacer list, and the
 * help, details and retry items. Callbacks are only handed to item content and none are called
 * here.
 */
package app.ui4

import app.account.Challenge
import androidx.compose.runtime.internal.composableLambdaInstance
import app.account.RewardsState
import app.badges.BadgeSectionLambda
import app.certstore.lambda.ItemKeyLambda
import app.compose.ScreenLambda
import androidx.compose.foundation.lazy.LazyListScope
import app.rewards.SummaryItemLambda
import app.ui.components.ComposableLambda
import app.ui10.LoyaltySpacerList

/**
 * Emits the lazy list items for the loyalty rewards screen.
 */
class RewardsListBuilder(
    val state: RewardsState,
    val onAction: () -> Unit,
    val onClose: () -> Unit,
    val onItemClick: (Challenge) -> Unit,
    val onHelp: () -> Unit,
    val onDetails: () -> Unit,
    val onRetry: () -> Unit,
    val onSelect: (Int) -> Unit,
    val onBack: () -> Unit,
    val onExpand: (Challenge) -> Unit,
    val onShare: () -> Unit,
    val onCopy: () -> Unit,
    val onDone: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The card is shown unless data is unavailable. This is computed before the branch because
        // the card item is emitted in every case.
        val showCard = !state.isDataUnavailable
        scope.item(content = ComposableSingletons.headerItem)
        val cardContent = CardContentLambda(showCard, onAction, state, onClose)
        scope.item(content = composableLambdaInstance(456150646, true, cardContent))
        // Unavailable takes priority over loading: if both flags are set, only the unavailable
        // item appears.
        if (state.isDataUnavailable) {
            scope.item(content = ComposableSingletons.unavailableItem)
        } else if (state.isLoading && !state.isRefreshing) {
            // Reached only while loading without a refresh. During a refresh the content branch
            // below stays on screen instead of this placeholder.
            scope.item(content = ComposableSingletons.loadingItem)
        } else {
            val summaryContent = SummaryItemLambda(state.summary, 2)
            scope.item(content = composableLambdaInstance(-1923946582, true, summaryContent))
            // One row per active reward, so the list size sets how many indexes the row content is
            // called with.
            val rewards = state.activeRewards
            val size = rewards.size
            val contentType = ItemKeyLambda(22, rewards)
            val rowContent = TabItemContent(rewards, rewards, onItemClick, onExpand, 0)
            // The positional arguments are count, key, contentType and content. The null key ties
            // each row's identity to its index, and ItemKeyLambda supplies the content type per
            // index.
            scope.items(size, null, contentType, composableLambdaInstance(-1091073711, true, rowContent))
            // The badge section appears only when the flag in state is on.
            if (state.isLoyaltyBadgesEnabled) {
                val badgeContent = BadgeSectionLambda(state, onCopy, onDone, 10)
                scope.item(content = composableLambdaInstance(429652372, true, badgeContent))
            }
            val collected = state.isDailyCheckInCollected
            val checkInLoading = state.dailyCheckInLoading
            val progress = state.dailyChallengeProgress
            // The daily reward section goes after the spacer list once collected, before it otherwise
            if (collected) {
                // LoyaltySpacerList adds its items straight to the same scope, so calling it
                // before or after the keyed item sets their order in the list.
                LoyaltySpacerList(scope, state, onSelect, onShare)
                val headerContent = SectionHeaderItem(progress, onBack, true, checkInLoading)
                // Both orders use the same key, so the list treats the daily reward as one item
                // when it moves past the spacer list and keeps its state instead of recreating it.
                scope.item(key = "daily_reward", content = composableLambdaInstance(-1665539121, true, headerContent))
            } else {
                val headerContent = SectionHeaderItem(progress, onBack, false, checkInLoading)
                scope.item(key = "daily_reward", content = composableLambdaInstance(-1665539121, true, headerContent))
                LoyaltySpacerList(scope, state, onSelect, onShare)
            }
            // The help, details and retry items close the list whenever content is shown.
            val helpContent = ScreenLambda(15, onHelp)
            scope.item(content = composableLambdaInstance(2021653387, true, helpContent))
            val detailsContent = ScreenLambda(16, onDetails)
            scope.item(content = composableLambdaInstance(-2057451340, true, detailsContent))
            val retryContent = ChargingScreenLambda(3, state, onRetry)
            scope.item(content = composableLambdaInstance(-371551405, true, retryContent))
        }
    }
}
