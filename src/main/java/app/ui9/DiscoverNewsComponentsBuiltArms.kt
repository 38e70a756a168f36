/*
 * Builds the discover screen from the feed's state and callbacks. The route takes the view model
 * from Koin and collects its state, and the screen shows one of two things: an error, or a
 * collapsing scaffold whose lazy list starts with the news/cars tab row and continues with either
 * the news cards or the cars section. A share dialog may also show. Several pieces of state are
 * shared. The list state is used by the top tracking, the scroll-up request and the back-to-top
 * footer. Each card's pager state drives its pager, dots, page counter and full-screen dialog. A
 * remembered flag links each card's images to that dialog.
 */
package app.ui9

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.charging5.ChargingCategory
import app.charging5.ExtendedFeedItem
import app.charging5.FeedState
import app.components.LoadingIndicator
import app.discovernews.DiscoverNewsItemsViewModel
import app.feed.FeedItem
import app.feed.Media
import app.feed.MediaType
import app.action2.ScreenSlotContent
import app.ui9.OnboardingComposables.DismissibleContainer
import app.screens2.CollapsingScreen
import app.screens2.PrimaryButton
import app.screens2.TextButtonWithIcon
import app.textfield.PageCounter
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.ActiveLifecycleEffect
import app.ui10.ErrorScreens
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.imageLoader
import components.isPreview
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.R

/**
 * The discover news screen that the program builds (ScreenSingletons' route: [DiscoverNewsItemsRoute]), from the
 * original app/ui9/DiscoverNewsComponents.kt (left out of the build: it is the release build's raw composer calls over
 * made-up packages, and its view model, app.discovernews.DiscoverNewsItemsViewModel, is the feed's
 * [app.charging5.FeedViewModel]). The route, the screen and the parts they draw keep the original's names, order,
 * strings, icons and test tags; the scaffold's list is the one app/ui4/ContentLambda (kind 1) and
 * app/navigation/RouteContentBuilder (kind 4) build for it: the news/cars tabs, then the news cards or the cars tab.
 */
object DiscoverNewsComponents {

    /** The route: the view model from Koin, bound to the screen's lifecycle; a preview draws the empty screen. */
    @JvmStatic
    @Composable
    fun DiscoverNewsItemsRoute() {
        // The check comes first, so a preview never asks Koin for the view model; the preview's
        // empty screen is drawn instead.
        if (isPreview()) {
            DiscoverNewsItemsPreview()
            return
        }
        // The view model is tied to the nearest ViewModelStoreOwner, so recompositions reuse the
        // same instance.
        val viewModel = koinViewModel<DiscoverNewsItemsViewModel>()
        ActiveLifecycleEffect(viewModel)
        // Every new state emitted by readState recomposes the screen with that value.
        val state = viewModel.readState.collectAsState().value
        DiscoverNewsItemsScreen(
            state = state,
            onShareDialogOpen = viewModel::onShareDialogOpen,
            onShareDialogHide = viewModel::clearUrlToShare,
            onShareUrl = viewModel::reload,
            onOpenUrl = viewModel::loadData,
            onGoBack = viewModel::onGoBack,
            onRefresh = viewModel::onRefresh,
            onSubsectionChanged = viewModel::onSubsectionChanged,
            onOpenZalviTia = viewModel::showEffect,
            onScrolledUp = viewModel::onScrolledUp,
        )
    }

    /**
     * Draws the screen from a FeedState with loading off, its other fields left at their defaults,
     * and every callback a no-op.
     */
    @JvmStatic
    @Composable
    fun DiscoverNewsItemsPreview() {
        ContentSurface {
            DiscoverNewsItemsScreen(FeedState(isLoading = false), {}, {}, {}, {}, {}, {}, {}, {}, {})
        }
    }

    /**
     * Draws the screen and wires the state's flags to it. The refreshing flag drives the pull
     * indicator, shouldScrollUp triggers a scroll to the top, an error replaces everything, and a
     * non-blank share URL opens the share dialog. The selected subsection picks the title and the
     * list content.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @JvmStatic
    @Composable
    fun DiscoverNewsItemsScreen(
        state: FeedState,
        onShareDialogOpen: (String) -> Unit,
        onShareDialogHide: () -> Unit,
        onShareUrl: () -> Unit,
        onOpenUrl: () -> Unit,
        onGoBack: () -> Unit,
        onRefresh: () -> Unit,
        onSubsectionChanged: (ChargingCategory) -> Unit,
        onOpenZalviTia: () -> Unit,
        onScrolledUp: () -> Unit,
    ) {
        val listState = rememberLazyListState()
        // Starts from the list's first visible item; the list keeps it up to date as it scrolls.
        val isAtTop = remember { mutableStateOf(listState.firstVisibleItemIndex == 0) }
        // snapshotFlow emits only when the boolean changes, so isAtTop is written once per
        // crossing of the first item, not on every scroll frame; CollapsingScreen reads it.
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemIndex == 0 }.collect { isAtTop.value = it }
        }
        // Shows the indicator while isRefreshing is true; a pull released past the threshold calls
        // onRefresh.
        val refreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
        // The state asks for a scroll to the top (the discover tab chosen again): the list scrolls, then reports it.
        if (state.shouldScrollUp) {
            // The scope is remembered only while the request stands; if the flag clears
            // mid-animation and this branch leaves composition, the scope and its scroll are
            // cancelled.
            val scope = rememberCoroutineScope()
            // SideEffect runs after every committed composition, so a new scroll is launched on
            // each recomposition while shouldScrollUp stays true.
            SideEffect {
                scope.launch {
                    listState.animateScrollToItem(0)
                    onScrolledUp()
                }
            }
        }
        // The list state, top tracking and refresh state are created above this check, so they
        // stay remembered while the error shows.
        val error = state.error
        if (error != null) {
            // Returning here skips the share dialog and the list, so an error hides both.
            ErrorScreens.showError(error, { onGoBack() })
            return
        }
        // The share dialog shows while a link is waiting to be shared.
        if (state.urlToShare.isNotBlank()) {
            // The dialog is drawn in addition to the list, which stays underneath it.
            ShareLinkDialog(onShareDialogHide, onShareUrl, onOpenUrl)
        }
        // testTagsAsResourceId exposes the test tags below this box as resource ids to UI
        // Automator.
        Box(
            Modifier
                .fillMaxSize()
                .background(LocalSemanticColors.current.surface)
                .semantics { testTagsAsResourceId = true }
        ) {
            // News gives the news title; any other subsection gives the cars title.
            val title = stringResource(if (state.selectedSubsection == ChargingCategory.News) R.string.discover_news else R.string.discover_cars)
            CollapsingScreen(title = title, isAtTop = isAtTop) { padding ->
                DiscoverNewsList(padding, refreshState, state, listState, onSubsectionChanged, onShareDialogOpen, onOpenZalviTia)
            }
            // Drawn after the scaffold, so the indicator sits on top of it at the top centre.
            PullRefreshIndicator(state.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    /**
     * The share dialog (app/ui9/ComposableScreens.kt's ShareDialog, copied: that file is not built): dismissing it only
     * hides it; its sheet opens ([onOpenLink]) or shares ([onShareLink]) the link.
     */
    @Composable
    private fun ShareLinkDialog(onHideShare: () -> Unit, onShareLink: () -> Unit, onOpenLink: () -> Unit) {
        // Back presses and outside taps are ignored; the dialog goes away only through the
        // container's onDismissed, which clears the share request.
        DismissibleContainer(
            onDismissed = { onHideShare() },
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            content = {
                ScreenSlotContent(modifier = Modifier, onOpenLink, onShareLink)
            }
        )
    }

    /** The scaffold's list: the news/cars tabs, then the chosen tab (the news cards, or the cars tab). */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun DiscoverNewsList(
        padding: PaddingValues,
        refreshState: PullRefreshState,
        state: FeedState,
        listState: LazyListState,
        onSubsectionChanged: (ChargingCategory) -> Unit,
        onShareDialogOpen: (String) -> Unit,
        onOpenZalviTia: () -> Unit,
    ) {
        // One image loader from the context is handed to every card and its full-screen dialog.
        val imageLoader = LocalContext.current.imageLoader
        // Pull-to-refresh is turned off while the first load runs (isLoading), so a pull then does
        // nothing.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).pullRefresh(refreshState, !state.isLoading),
            state = listState,
        ) {
            // The tab row is item 0, which is why scrolling to index 0 brings the tabs back into
            // view.
            item {
                val categories = listOf(ChargingCategory.News to R.string.discover_news, ChargingCategory.Cars to R.string.discover_cars)
                // indexOfFirst gives -1 when the subsection is not in the pair list, and the
                // coercion turns that into 0; Cars gives 1.
                TabRow(selectedTabIndex = categories.indexOfFirst { it.first == state.selectedSubsection }.coerceAtLeast(0)) {
                    categories.forEach { (category, label) ->
                        Tab(
                            selected = state.selectedSubsection == category,
                            onClick = { onSubsectionChanged(category) },
                            text = { Text(stringResource(label)) },
                        )
                    }
                }
            }
            when (state.selectedSubsection) {
                // While loading, a single indicator item stands in for the cards and the footer.
                ChargingCategory.News -> if (state.isLoading) {
                    item { LoadingIndicator(Modifier.fillMaxWidth().padding(LocalDimensions.current.medium)) }
                } else {
                    // The index is appended because two items may share a post URL, and lazy keys
                    // must be unique: the same URL at 0 and 1 gives two different keys.
                    itemsIndexed(state.items, key = { index, item -> item.feedItem.originalPostUrl + index }) { _, item: ExtendedFeedItem ->
                        NewsItemCard(
                            item = { item.feedItem },
                            title = { item.formattedDate },
                            onShare = { onShareDialogOpen(it.originalPostUrl) },
                            imageLoader = imageLoader,
                        )
                    }
                    // The footer is one item after the cards; it gets the list state so its button
                    // can scroll back up.
                    item { ListFooter({ state.items.size }, { state.items.size }, listState) }
                }
                // The cars tab is a single list item under the tabs.
                ChargingCategory.Cars -> item { CarsSection(state, onOpenZalviTia) }
            }
        }
    }

    /** The cars tab: the configurator button, under the test drive card when the state shows it. */
    @Composable
    private fun CarsSection(state: FeedState, onOpenZalviTia: () -> Unit) {
        // Order from top to bottom: the optional test-drive card, the two benefit lines, then the
        // cars button.
        val dimens = LocalDimensions.current
        Column(Modifier.fillMaxWidth().padding(dimens.medium)) {
            if (state.shouldShowTestDriveCard) {
                // The test-drive card (app.screens2 TestDriveScreens, TestDriveRequestViewModel): a tap opens the
                // booking's intro
                app.screens2.TestDriveScreen()
                Spacer(Modifier.height(dimens.medium))
            }
            Text(stringResource(R.string.discover_benefit_first), style = LocalTypography.current.bodyMedium)
            Spacer(Modifier.height(dimens.small))
            Text(stringResource(R.string.discover_benefit_second), style = LocalTypography.current.bodyMedium)
            Spacer(Modifier.height(dimens.medium))
            // The button calls onOpenZalviTia, which the route wires to the view model's
            // showEffect.
            PrimaryButton(
                text = stringResource(R.string.discover_cars),
                onClick = onOpenZalviTia,
                modifier = Modifier.fillMaxWidth().withTestTag(R.string.discover_cars),
            )
        }
    }

    /** A news item's header: its date text and the share icon. */
    @JvmStatic
    @Composable
    fun SubsectionTabItem(item: FeedItem, label: String, onClick: (FeedItem) -> Unit) {
        // The spacer's weight pushes the icon to the row's end, whatever the label's length.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, style = LocalTypography.current.body(), modifier = Modifier.align(Alignment.CenterVertically))
            Spacer(Modifier.weight(1f))
            // A tap hands the whole item to onClick; NewsItemCard wires that to onShare, which
            // opens the share dialog with the item's post URL.
            Icon(
                painter = painterResource(R.drawable.ic_settings),
                contentDescription = null,
                modifier = Modifier.clickable { onClick(item) },
                tint = LocalSemanticColors.current.onSurfaceVariant,
            )
        }
    }

    /** The end of the list: the headline and the button that scrolls back to the top. */
    @JvmStatic
    @Composable
    fun BackToTopFooter(listState: LazyListState) {
        // Scroll launches need a scope that outlives the click, so one is remembered here.
        val scope = rememberCoroutineScope()
        val dimens = LocalDimensions.current
        Column(Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.discover_news_headline),
                style = LocalTypography.current.headlineSmall,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Spacer(Modifier.height(dimens.medium))
            // Scrolling to item 0 lands on the tab row at the list's top.
            PrimaryButton(
                text = stringResource(R.string.discover_news_show_all),
                onClick = { scope.launch { listState.animateScrollToItem(0) } },
                modifier = Modifier.align(Alignment.CenterHorizontally).withTestTag(R.string.discover_news_show_all),
                icon = R.drawable.ic_discover_news,
            )
            Spacer(Modifier.height(dimens.extraLarge))
        }
    }

    /** A news card: its media pager (with dots and a page counter for more than one), header and text. */
    @JvmStatic
    @Composable
    fun NewsItemCard(item: () -> FeedItem, title: () -> String, onShare: (FeedItem) -> Unit, imageLoader: ImageLoader) {
        // The page count is read through the lambda, so the pager follows the current item; an
        // item without media has no pages and shows nothing to tap.
        val pagerState = rememberPagerState(pageCount = { item().media.size })
        val dimens = LocalDimensions.current
        Box {
            Column(Modifier.fillMaxWidth().padding(horizontal = dimens.medium)) {
                MediaPager(item(), pagerState, imageLoader)
                Spacer(Modifier.height(dimens.medium))
                // The dots and the counter show only when there are two or more media; a single
                // image stands alone.
                if (item().media.size > 1) {
                    PagerDots({ item().media.size }, { pagerState.currentPage })
                    Spacer(Modifier.height(dimens.small))
                }
                // The header's share icon reports this card's item through onShare.
                SubsectionTabItem(item(), title(), onShare)
                Spacer(Modifier.height(dimens.medium))
                ExpandableDescription { item().text }
                Spacer(Modifier.height(dimens.large))
            }
            if (item().media.size > 1) {
                // currentPage is zero-based, so the counter adds one: the first of three pages
                // reads as 1 of 3.
                PageCounter(
                    pagerState.currentPage + 1,
                    item().media.size,
                    Modifier.align(Alignment.TopEnd).padding(dimens.large),
                )
            }
        }
    }

    /** A dot a page, the current one filled, centred in the row; nothing for a single page. */
    @JvmStatic
    @Composable
    fun PagerDots(pageCount: () -> Int, currentPage: () -> Int) {
        // With one page or none, nothing is drawn.
        if (pageCount() > 1) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Equal weights on both sides centre the dots in the full width.
                Spacer(Modifier.weight(1f))
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    repeat(pageCount()) { page ->
                        val color = if (page == currentPage()) LocalSemanticColors.current.primary else LocalSemanticColors.current.outline
                        Box(Modifier.size(8.dp).background(color, CircleShape))
                    }
                }
                Spacer(Modifier.weight(1f))
            }
        }
    }

    /** The item's media a page each; a tap on one opens it full screen. */
    @JvmStatic
    @Composable
    fun MediaPager(item: FeedItem, pagerState: PagerState, imageLoader: ImageLoader) {
        // The flag is shared between every page's image, which sets it, and the dialog, which
        // clears it.
        val showFullscreen = remember { mutableStateOf(false) }
        Box {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
                MediaImage(item.media[page], showFullscreen, imageLoader)
            }
        }
        // The dialog gets the same pager state, so it opens on the page showing in the card.
        if (showFullscreen.value) {
            FullscreenMediaDialog(item, pagerState, showFullscreen, imageLoader)
        }
    }

    /**
     * One media page: the image at full width, height following its aspect (FillWidth). A tap
     * flips the shared full-screen flag, which opens the dialog.
     */
    @JvmStatic
    @Composable
    fun MediaImage(media: Media, showFullscreen: MutableState<Boolean>, imageLoader: ImageLoader) {
        AsyncImage(
            model = media.url,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxWidth().clickable { showFullscreen.value = !showFullscreen.value },
            contentScale = ContentScale.FillWidth,
        )
    }

    /** The current page's media over the whole screen, under its header with the close button. */
    @JvmStatic
    @Composable
    fun FullscreenMediaDialog(item: FeedItem, pagerState: PagerState, showDialog: MutableState<Boolean>, imageLoader: ImageLoader) {
        // This reads the index live, so a page change under the dialog switches the image shown.
        val media = item.media[pagerState.currentPage]
        // Turning off the platform default width lets the dialog span the whole screen.
        Dialog(
            onDismissRequest = { showDialog.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column(Modifier.fillMaxSize().background(LocalSemanticColors.current.surface)) {
                MediaDialogHeader(showDialog, media.type)
                AsyncImage(
                    model = media.url,
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }

    /** The item's text, two lines until expanded; the show more/less button appears once the text overflows. */
    @JvmStatic
    @Composable
    fun ExpandableDescription(text: () -> String) {
        val expanded = remember { mutableStateOf(false) }
        val hasOverflow = remember { mutableStateOf(false) }
        // The overflow flag is only ever set, never reset. Once the text has overflowed two lines,
        // the button stays, even after expanding removes the overflow, so "show less" can still
        // collapse it.
        Text(
            text = text(),
            style = LocalTypography.current.bodySmall,
            maxLines = if (expanded.value) Int.MAX_VALUE else 2,
            onTextLayout = { if (it.hasVisualOverflow) hasOverflow.value = true },
            modifier = Modifier
                .clickable { expanded.value = !expanded.value }
                .animateContentSize(tween(100)),
        )
        // Text that fits in two lines never sets the flag, so it shows no button.
        if (hasOverflow.value) {
            Spacer(Modifier.height(LocalDimensions.current.small))
            val label = if (expanded.value) R.string.discover_show_less else R.string.discover_show_more
            TextButtonWithIcon(
                text = stringResource(label),
                onClick = { expanded.value = !expanded.value },
                modifier = Modifier.withTestTag(label),
            )
        }
    }

    /** Under the loaded items: a loading indicator while more exist, the back-to-top footer once all are in. */
    @JvmStatic
    @Composable
    fun ListFooter(loadedCount: () -> Int, totalCount: () -> Int, listState: LazyListState) {
        // Loaded fewer than total shows the indicator, and equal counts show the footer. When
        // loaded exceeds total, say 12 against 10, neither is shown.
        if (loadedCount() < totalCount()) {
            LoadingIndicator(Modifier.padding(horizontal = LocalDimensions.current.medium))
            Spacer(Modifier.height(LocalDimensions.current.extraLarge))
        }
        if (loadedCount() == totalCount()) {
            BackToTopFooter(listState)
        }
    }

    /** The full-screen media's title (details for an image, the news title for a video) and its close button. */
    @JvmStatic
    @Composable
    fun MediaDialogHeader(showDialog: MutableState<Boolean>, mediaType: MediaType) {
        // Capping the width at the screen's width in dp keeps the header no wider than the screen
        // inside the full-width dialog.
        Column(
            Modifier.widthIn(max = LocalConfiguration.current.screenWidthDp.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The when is an expression, so it must cover every media type for the title to
            // compile.
            val title = when (mediaType) {
                MediaType.Image -> stringResource(R.string.discover_news_details)
                MediaType.Video -> stringResource(R.string.discover_news_title)
            }
            Text(title, style = LocalTypography.current.headlineSmall)
            // The dialog is drawn only while the flag is true, so flipping it here always closes
            // the dialog.
            IconButton(onClick = { showDialog.value = !showDialog.value }) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }
}
