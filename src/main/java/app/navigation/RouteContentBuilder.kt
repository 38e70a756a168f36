/*
 * Packs several unrelated content builders into one function object. Each secondary constructor
 * stores its arguments in the seven shared untyped fields and fixes kind. invoke then casts p1 and
 * those fields back to the types that constructor received. Kinds 0 and 1 register routes on a
 * NavGraphBuilder; kinds 2, 3, 4 and the fallback branch add sections to a LazyListScope; kind 5
 * starts one coroutine for a map view. A field's meaning depends entirely on kind, so if kind and
 * the stored values do not match, invoke fails with a ClassCastException.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.textfield.NavigationAction
import app.back.BackAction
import app.cards.CardListContent
import app.content.ItemContentTypeProvider
import app.download.PdfDownloadContent
import app.entries.EntryKeySelector
import app.header.HeaderContent
import app.items.ListItemContent
import app.keys.ItemKeySelector
import app.lists.ContentTypeProvider
import app.presentation.routeArguments
import app.presentation.routeWithArguments
import app.rewards.RewardsOverviewState
import app.account.RewardsState
import app.rewards.RewardsTab
import app.rewards.ui.IndexedKeyProvider
import app.rewards.ui.RewardCardContent
import app.rewards.ui.RewardEntryContent
import app.rewards.ui.RewardItemContent
import app.rewards.ui.RewardItemRowContent
import app.rewards.ui.RewardsComposables
import app.rewards.ui.RewardsOverviewComposables
import app.activation2.SectionContent
import app.rewards.ui.SectionHeaderContent
import app.rows.RowActionHandler
import app.onboarding.SelectionState
import app.selection.ui.SelectionComposables
import app.state.StateHeaderContent
import app.ui2.TitleContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * Shared function that builds navigation graph or lazy list content; [kind] selects which content is built.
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
     * Kind 2, the rewards list. handler is the item click shared by all three sections, and
     * content is the refresh callback. callback and action drive the secondary and other section
     * headers, and holder is the secondary rows' extra action.
     */
    constructor(
        state: RewardsState,
        callback: Function0<*>,
        action: Function0<*>,
        handler: Function1<*, *>,
        holder: Function1<*, *>,
        content: Function0<*>
    ) : this(state, handler, callback, action, holder, content, 2)

    /**
     * Kind 4, the selection list. holder is the state read by the top header, content is the list
     * state handed to each item row, and callback is the retry action used when the mode ordinal
     * is 1.
     */
    constructor(
        state: SelectionState,
        holder: MutableState<*>,
        handler: Function1<*, *>,
        action: Function1<*, *>,
        content: LazyListState,
        callback: Function0<*>
    ) : this(state, handler, callback, action, holder, content, 4)

    /**
     * Kind 0. state is the string given to the overview route, holder the state behind the share
     * route, and content plus action build the subscribe route.
     */
    constructor(
        state: String,
        handler: Function1<*, *>,
        callback: Function0<*>,
        holder: MutableState<*>,
        content: ComposableLambda,
        action: Function0<*>
    ) : this(state, handler, callback, action, holder, content, 0)

    /**
     * Kind 6, handled by the fallback branch of invoke. callback holds the row entries, state and
     * action are the title and subtitle, and holder is the coroutine scope passed to the rows.
     */
    constructor(
        callback: List<*>,
        state: String,
        action: String,
        holder: CoroutineScope,
        content: RowActionHandler,
        handler: Function1<*, *>
    ) : this(state, handler, callback, action, holder, content, 6)

    /**
     * Kind 1. The three NavigationAction arguments land in action, handler and holder, and invoke
     * reads them as plans navigation, details navigation and the plan action. state is the factory
     * passed to the PDF download route.
     */
    constructor(
        state: Function2<*, *, *>,
        callback: BackAction,
        action: NavigationAction,
        handler: NavigationAction,
        content: ComposableLambda,
        holder: NavigationAction
    ) : this(state, handler, callback, action, holder, content, 1)

    /**
     * p1 is a NavGraphBuilder for kinds 0 and 1, a LazyListScope for kinds 2, 3, 4 and the
     * fallback, and a map view for kind 5. Every cast is unchecked until it runs.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as NavGraphBuilder
                val onSelect = handler as Function1<*, *>
                val onBack = callback as Function0<*>
                val route = state as String
                val overview = OverviewContent(route, onSelect, onBack, 0)
                // Each route wraps its content object in composableLambdaInstance, which takes a
                // key, a tracked flag and the lambda.
                builder.composable("/overview", content = composableLambdaInstance(792198450, true, overview))
                val shareState = holder as MutableState<*>
                val share = ShareContent(shareState, 0)
                builder.composable("/pcidshare", content = composableLambdaInstance(479416745, true, share))
                val onSubscribe = action as Function0<*>
                val plansContent = content as ComposableLambda
                val plans = PlansContent(plansContent, onSubscribe, 0)
                // The subscribe route pairs the stored composable with action, which is used as
                // the subscribe callback.
                builder.composable("/subscribe", content = composableLambdaInstance(-1652248342, true, plans))
            }

            1 -> {
                val builder = p1 as NavGraphBuilder
                val openPlans = action as NavigationAction
                val openDetails = handler as NavigationAction
                val goBack = callback as BackAction
                // The overview gets the details and plans navigation actions and the back action.
                // The same back action is reused for the PDF route further down.
                val overview = OverviewContent(1, openDetails, goBack, openPlans)
                builder.composable("/overview", content = composableLambdaInstance(-640506514, true, overview))
                val plansContent = content as ComposableLambda
                val onPlanAction = holder as NavigationAction
                val plans = PlansContent(plansContent, onPlanAction, 1)
                builder.composable("/view_plans", content = composableLambdaInstance(-1944257307, true, plans))
                val downloadFileUseCaseFactory = state as Function2<*, *, *>
                // Both helpers receive the same base path and argument name, so the registered
                // route and its argument list describe the same id parameter.
                val pdfRoute = routeWithArguments("/pdfDownload", "id")
                val pdfArguments = routeArguments("/pdfDownload", "id")
                val pdfDownload = PdfDownloadContent(3, goBack, downloadFileUseCaseFactory)
                builder.composable(pdfRoute, pdfArguments, content = composableLambdaInstance(897239037, true, pdfDownload))
            }

            2 -> {
                val scope = p1 as LazyListScope
                val rewardsState = state as RewardsState
                // Only a load with nothing to show yet collapses the list to a single loading
                // item. For example, isLoading true with hasContent true still builds every
                // section.
                if (rewardsState.isLoading && !rewardsState.hasContent) {
                    scope.item(content = RewardsComposables.loadingItem)
                } else {
                    // Section order is header, spacer, primary items, then the secondary header
                    // with its items, then the other header with its items.
                    val header = HeaderContent(rewardsState.points, 1)
                    scope.item(content = composableLambdaInstance(-761408159, true, header) as @Composable LazyItemScope.() -> Unit)
                    scope.item(content = RewardsComposables.headerSpacerItem)

                    val primaryKey = ItemKeySelector(15)
                    val primaryItems = rewardsState.primaryItems
                    val primaryCount = primaryItems.size
                    val primaryKeys = IndexedKeyProvider(1, primaryItems, primaryKey)
                    val primaryTypes = ContentTypeProvider(17, primaryItems)
                    val onItemClick = handler as Function1<*, *>
                    val onRefresh = content as Function0<*>
                    val primaryContent = RewardItemContent(primaryItems, rewardsState, onItemClick, onRefresh, 0)
                    // LazyListScope.items takes a count, a key function, a content type function
                    // and the item content. All four are built from the same list, so their
                    // indices line up.
                    scope.items(primaryCount, primaryKeys, primaryTypes, composableLambdaInstance(-1091073711, true, primaryContent) as @Composable LazyItemScope.(Int) -> Unit)

                    // callback drives the secondary section header, while action drives the other
                    // section header below.
                    val onSecondaryHeader = callback as Function0<*>
                    val secondaryHeader = SectionHeaderContent(rewardsState, onSecondaryHeader, 1)
                    scope.item(content = composableLambdaInstance(-442704384, true, secondaryHeader) as @Composable LazyItemScope.() -> Unit)
                    val secondaryKey = ItemKeySelector(14)
                    val secondaryItems = rewardsState.secondaryItems
                    val secondaryCount = secondaryItems.size
                    val secondaryKeys = IndexedKeyProvider(2, secondaryItems, secondaryKey)
                    val secondaryTypes = ContentTypeProvider(18, secondaryItems)
                    val onSecondaryAction = holder as Function1<*, *>
                    // Secondary rows get the shared item click, the secondary action from holder
                    // and the refresh callback.
                    val secondaryContent = RewardItemRowContent(secondaryItems, rewardsState, onItemClick, onSecondaryAction, onRefresh)
                    scope.items(secondaryCount, secondaryKeys, secondaryTypes, composableLambdaInstance(-1091073711, true, secondaryContent) as @Composable LazyItemScope.(Int) -> Unit)

                    val onOtherHeader = action as Function0<*>
                    val otherHeader = SectionHeaderContent(rewardsState, onOtherHeader, 0)
                    scope.item(content = composableLambdaInstance(1859551630, true, otherHeader) as @Composable LazyItemScope.() -> Unit)
                    val otherKey = ItemKeySelector(16)
                    val otherItems = rewardsState.otherItems
                    val otherCount = otherItems.size
                    val otherKeys = IndexedKeyProvider(0, otherItems, otherKey)
                    val otherTypes = ContentTypeProvider(16, otherItems)
                    val otherContent = ListItemContent(otherItems, rewardsState, onItemClick, 1)
                    scope.items(otherCount, otherKeys, otherTypes, composableLambdaInstance(-1091073711, true, otherContent) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }

            3 -> {
                val scope = p1 as LazyListScope
                val overviewState = state as RewardsOverviewState
                // Same rule as kind 2: the loading item replaces everything only when there is no
                // content yet.
                if (overviewState.isLoading && !overviewState.hasContent) {
                    scope.item(content = RewardsOverviewComposables.loadingItem)
                } else {
                    val header = HeaderContent(overviewState.points, 3)
                    scope.item(content = composableLambdaInstance(-1466472627, true, header) as @Composable LazyItemScope.() -> Unit)
                    val entries = overviewState.entries
                    val entryCount = entries.size
                    val entryTypes = ContentTypeProvider(25, entries)
                    val onEntryClick = action as Function1<*, *>
                    val onEntryAction = holder as Function1<*, *>
                    val entryContent = RewardEntryContent(entries, entries, onEntryClick, onEntryAction, 1)
                    // A null key function makes the lazy list key these items by position.
                    scope.items(entryCount, null, entryTypes, composableLambdaInstance(-1091073711, true, entryContent) as @Composable LazyItemScope.(Int) -> Unit)
                    val onTabSelected = handler as Function1<*, *>
                    val tabs = SectionContent(4, overviewState, onTabSelected)
                    scope.item(content = composableLambdaInstance(-1487155833, true, tabs) as @Composable LazyItemScope.() -> Unit)
                    // The AllRewards tab shows allRewards with click and action callbacks from
                    // callback and content. Any other tab shows filteredRewards as cards that
                    // receive no callbacks.
                    if (overviewState.selectedTab == RewardsTab.AllRewards) {
                        val rewards = overviewState.allRewards
                        val rewardCount = rewards.size
                        val rewardTypes = ContentTypeProvider(23, rewards)
                        val onRewardClick = callback as Function1<*, *>
                        val onRewardAction = content as Function1<*, *>
                        val rewardContent = RewardCardContent(rewards, onRewardClick, onRewardAction, 0)
                        scope.items(rewardCount, null, rewardTypes, composableLambdaInstance(-632812321, true, rewardContent) as @Composable LazyItemScope.(Int) -> Unit)
                    } else {
                        val rewards = overviewState.filteredRewards
                        val rewardCount = rewards.size
                        val rewardTypes = ContentTypeProvider(24, rewards)
                        val cards = CardListContent(3, rewards)
                        scope.items(rewardCount, null, rewardTypes, composableLambdaInstance(-632812321, true, cards) as @Composable LazyItemScope.(Int) -> Unit)
                    }
                }
            }

            4 -> {
                val scope = p1 as LazyListScope
                // The state header and the section are emitted before the mode-dependent part,
                // even while loading.
                val headerState = holder as MutableState<*>
                val stateHeader = StateHeaderContent(headerState, 1)
                scope.item(content = composableLambdaInstance(25818042, true, stateHeader) as @Composable LazyItemScope.() -> Unit)
                val onSelect = handler as Function1<*, *>
                val selectionState = state as SelectionState
                val section = SectionContent(15, selectionState, onSelect)
                scope.item(content = composableLambdaInstance(1802122275, true, section) as @Composable LazyItemScope.() -> Unit)
                // Ordinal 0 shows either the loading item or the selectable items, and ordinal 1
                // shows the retry section. Any other ordinal throws NoWhenBranchMatchedException.
                when (selectionState.mode.ordinal) {
                    0 -> if (selectionState.isLoading) {
                        scope.item(content = SelectionComposables.loadingItem)
                    } else {
                        val entryKey = EntryKeySelector(19)
                        val items = selectionState.items
                        val count = items.size
                        val keys = IndexedKeyProvider(4, items, entryKey)
                        val types = ItemContentTypeProvider(3, items)
                        val onItemSelected = action as Function1<*, *>
                        val listState = content as LazyListState
                        // The lazy list state from content is passed to every item row along with
                        // the selection callback.
                        val itemContent = RewardItemContent(items, onItemSelected, selectionState, listState)
                        scope.items(count, keys, types, composableLambdaInstance(-1091073711, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                    }

                    1 -> {
                        val onRetry = callback as Function0<*>
                        // The retry section calls callback and also receives the selection state.
                        val retrySection = SectionContent(16, onRetry, selectionState)
                        scope.item(content = composableLambdaInstance(1456052665, true, retrySection) as @Composable LazyItemScope.() -> Unit)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5 -> {
                val mapView = p1 as va.i_2
                // The fields are read as the parent coroutine scope, the holder of the running
                // Job, and a State whose current value is the content to run.
                val parentCompositionScope = state as CoroutineScope
                val mapUpdaterState = handler as ed.c0_2
                val parentComposition = callback as u0.t_2
                val mapClickListeners = action as ed.w_2
                val subcompositionJob = holder as MutableState<Job?>
                val currentContent = content as State<*>
                // The subcomposition is started only once for the map view.
                if (subcompositionJob.value == null) {
                    val value = currentContent.value as Function2<*, *, *>
                    val composition = parentComposition as u0.q_2
                    // The Job is stored only after launch returns, so every later invoke finds it
                    // non-null and skips this block. UNDISPATCHED makes the block start in the
                    // current thread right away, up to its first suspension. The content value is
                    // read once here and captured into the block.
                    subcompositionJob.value = parentCompositionScope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = ed.p_2(mapView, mapClickListeners, composition, mapUpdaterState, value, null)
                    )
                }
            }

            else -> {
                // Handles kind 6 and any other kind value not matched above. It adds one title
                // item and then one row per entry.
                val scope = p1 as LazyListScope
                val title = state as String
                val subtitle = action as String
                val titleContent = TitleContent(title, subtitle, 0)
                scope.item(content = composableLambdaInstance(861431178, true, titleContent) as @Composable LazyItemScope.() -> Unit)
                val entries = callback as List<*>
                val count = entries.size
                val contentTypes = ItemContentTypeProvider(16, entries)
                val onItemClick = handler as Function1<*, *>
                val rowScope = holder as CoroutineScope
                val rowActions = content as RowActionHandler
                // The rows receive the subtitle as well, together with the coroutine scope and row
                // action handler taken from holder and content.
                val rows = RewardItemRowContent(entries, subtitle, rowScope, rowActions, onItemClick)
                // A null key function again means the rows are keyed by position in entries.
                scope.items(count, null, contentTypes, composableLambdaInstance(-1091073711, true, rows) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}
