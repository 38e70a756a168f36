package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.compose.composable
import app.cards.CardListContent
import app.content.ItemContentTypeProvider
import app.entries.EntryKeySelector
import app.header.HeaderContent
import app.lists.ContentTypeProvider
import app.account.PageState
import app.account.ActiveRewardState
import rewards.RewardsFilter
import app.ui4.TabItemContent
import app.rewards.ui.IndexedKeyProvider
import app.rewards.ui.RewardCardContent
import app.rewards.ui.RewardsOverviewComposables
import app.ui4.ChargingScreenLambda
import app.charging5.FeedState
import app.selection.ui.SelectionComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * The kinds of [RouteContentBuilder] that its callers build (3: the rewards overview list; 0, VehicleOverviewContent's
 * navigation graph, and 4, the charging feed list, throw: their contents exist nowhere), copied from the original file (app/navigation/RouteContentBuilder.kt,
 * left out of the build: its other kinds build contents that exist nowhere); [kind] selects which content is built.
 */
class RouteContentBuilder(
    val state: Any?,
    val handler: Any?,
    val callback: Any?,
    val action: Any?,
    val holder: Any?,
    val content: Any?,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Builds the feed lazy list: header, subsection tabs, then the selected subsection; kind 4.
     */
    constructor(
        state: FeedState,
        holder: MutableState<*>,
        handler: Function1<*, *>,
        action: Function1<*, *>,
        content: LazyListState,
        callback: Function0<*>
    ) : this(state, handler, callback, action, holder, content, 4)

    /**
     * Registers the overview, share and subscribe destinations; kind 0 (named as VehicleOverviewContent passes them).
     */
    constructor(
        vin: String,
        onAction: Function1<*, *>,
        onDownload: Function0<*>,
        isPlaying: MutableState<*>,
        content: @Composable () -> Unit,
        onBack: Function0<*>
    ) : this(vin, onAction, onDownload, onBack, isPlaying, content, 0)

    override fun invoke(p1: Any?) {
        // Each kind expects a different receiver and field types, fixed by the matching
        // constructor; a mismatched kind fails with ClassCastException at the first cast.
        when (kind) {
            // Kind 0 (VehicleOverviewContent's Plug & Charge graph: "/overview", "/pcidshare", "/subscribe") is left out:
            // its three contents (OverviewContent, ShareContent, PlansContent) exist nowhere, and VehicleOverviewContent
            // is called only by app.navigation.ContentRenderer, which no file builds.
            0 -> throw IllegalStateException("kind 0 left out")

            3 -> {
                val scope = p1 as LazyListScope
                // The rewards screen's state (RewardsSectionViewModel.State, PageState): the points, the active
                // rewards, then the filter tabs over the available (all) or the redeemed rewards.
                val overviewState = state as PageState
                val hasContent = overviewState.activeRewards.isNotEmpty() || overviewState.availableRewards.isNotEmpty()
                // The full loading item replaces the list only while loading with no content yet.
                if (overviewState.isLoading && !hasContent) {
                    scope.item(content = RewardsOverviewComposables.loadingItem)
                } else {
                    val header = HeaderContent(overviewState.accountPointBalance, 3)
                    scope.item(content = itemContent(-1466472627, header))
                    val entries = overviewState.activeRewards as List<ActiveRewardState>
                    val entryCount = entries.size
                    val entryTypes = ContentTypeProvider(25, entries)
                    // The screen opens an active reward's detail by its id (RewardsContent's onOpenActiveRewardDetail).
                    val onOpenDetail = action as (String) -> Unit
                    val onEntryClick: (ActiveRewardState) -> Unit = { onOpenDetail(it.id) }
                    val onEntryAction = holder as (ActiveRewardState) -> Unit
                    // TabItemContent is no function type of its own (its invoke is a composable member), so a composable lambda calls it
                    val entryContent: @Composable LazyItemScope.(Int) -> Unit = { TabItemContent(entries, entries, onEntryClick, onEntryAction, 1)(this, it) }
                    // Entries get no key, so Compose keys them by position.
                    scope.items(entryCount, null, entryTypes, entryContent)
                    val onTabSelected = handler as Function1<*, *>
                    // The filter chips, the news/cars toggle and the retry row (kind 4) are ChargingScreenLambda's kinds 4,
                    // 15 and 16: the same R8-merged class, which takes the same (state, action) pairs.
                    val tabs = ChargingScreenLambda(4, overviewState, onTabSelected)
                    scope.item(content = itemContent(-1487155833, tabs))
                    // Only the selected tab's rewards are added, so switching tabs replaces the
                    // cards below the tab row.
                    if (overviewState.rewardsFilterState == RewardsFilter.AllRewards) {
                        val rewards = overviewState.availableRewards
                        val rewardCount = rewards.size
                        val rewardTypes = ContentTypeProvider(23, rewards)
                        val onRewardClick = callback as Function1<*, *>
                        val onRewardAction = content as Function1<*, *>
                        val rewardContent = RewardCardContent(rewards, onRewardClick, onRewardAction, 0)
                        scope.items(rewardCount, null, rewardTypes, itemContent(-632812321, rewardContent))
                    } else {
                        val rewards = overviewState.redeemedRewards
                        val rewardCount = rewards.size
                        val rewardTypes = ContentTypeProvider(24, rewards)
                        val cards = CardListContent(3, rewards)
                        scope.items(rewardCount, null, rewardTypes, itemContent(-632812321, cards))
                    }
                }
            }

            // Kind 4 (the charging feed list, built by app.ui4.ContentLambda, which is not built) is left out: its header
            // and item contents (app.state.StateHeaderContent, RewardItemContent's feed form) exist nowhere.
            4 -> throw IllegalStateException("kind 4 left out")

            else -> throw IllegalStateException("RouteContentBuilder has no content for kind $kind")
        }
    }
}

/**
 * The rewards list's item content: Compose's composable lambda instance of [block] under [key], as the lazy list's
 * item type [T]. A checked cast to that function type failed (Kotlin checks a function type's arity, which for
 * Compose's lambda reads as 2), so the rewards tab crashed once it had rewards; this cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> itemContent(key: Int, block: Any): T = composableLambdaInstance(key, true, block) as T
