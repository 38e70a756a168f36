/*
 * Builds the trip statistics screen and passes the user's actions back to the view model.
 * TripStatisticsOverviewScreen gets a StatisticsViewModel from Koin, collects its state and hands
 * it to TripStatisticsContent together with the view model's handlers. TripStatisticsContent
 * places three sections in one vertically scrolling column under pull-to-refresh: the filter row,
 * the paged chart and the interval tabs with the overview list. It creates one PagerState and
 * passes it to the chart section, which reports each page change back as an offset.
 * ColoredContainer provides a FilterSet to its content, and findIndexByKey finds a key's position
 * in an IndexedSet.
 */
@file:JvmName("TripStatisticsComposables3")
package app.ui9

import androidx.compose.foundation.ExperimentalFoundationApi
import app.theme2.title
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.batterycharging.ZensaNiaScreens
import app.lazy.IndexedSet
import app.screens2.WelviViaList
import app.screens2.GuestUserList
import app.screens2.LabelRenderer
import app.screens2.VerticalSpacer
import resources.localizedString
import app.textfield.ListItemData
import app.textfield.PlainTextItem
import app.textfield.TextItem
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.trip.stats.TripStatisticsFilter
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsOverview
import app.ui10.bindOnBack
import app.viewmodel6.FilterSet
import app.viewmodel6.LocalFilterSet
import app.viewmodel6.StatisticsState
import app.viewmodel6.StatisticsViewModel
import org.koin.androidx.compose.koinViewModel
import app.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TripStatisticsChartSection(
  state: StatisticsState,
  pagerState: PagerState,
  onChartColumnSelect: (Int) -> Unit,
  onOffsetChanged: (Int) -> Unit,
) {
  // Keyed on pagerState, so this collector keeps running across recompositions and restarts only
  // for a new pager state; snapshotFlow emits the current page each time it changes, so every
  // swipe reports the new page as the offset.
  LaunchedEffect(pagerState) {
    snapshotFlow { pagerState.currentPage }.collect { onOffsetChanged(it) }
  }
  // While the state asks for a reset, the effect starts once when this branch enters composition,
  // moves the pager back to page 0 and reports offset 0 as well.
  if (state.doResetScrollPosition) {
    LaunchedEffect(pagerState) {
      pagerState.scrollToPage(0)
      onOffsetChanged(0)
    }
  }

  // The pager has Int.MAX_VALUE pages, so the page index keeps growing as the user swipes towards
  // the left, and each page index is passed to TripStatisticsChart along with the shared state.
  Column {
    // Newest period is page 0 and sits on the right.
    HorizontalPager(
      state = pagerState,
      reverseLayout = true,
    ) { page ->
      TripStatisticsChart(state, page, onChartColumnSelect)
    }
  }
  Spacer(Modifier.height(LocalDimensions.current.large))
}

@Composable
internal fun TripStatisticsHeader(
  state: StatisticsState,
  onFilterSelect: (TripStatisticsFilter) -> Unit,
) {
  val listState = rememberLazyListState()
  // The row scrolls only while hasLoadingState is true; the effect is keyed on the target index,
  // so it runs again whenever that index changes, and a null index does nothing.
  if (state.scrollTarget.hasLoadingState) {
    LaunchedEffect(state.scrollTarget.index) {
      state.scrollTarget.index?.let { listState.animateScrollToItem(it) }
    }
  }
  LazyRow(
    modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.medium),
    state = listState,
    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
  ) {
    tripStatisticsFilterItems(state, onFilterSelect)
  }
  Spacer(Modifier.height(LocalDimensions.current.large))
}

@Composable
internal fun TripStatisticsTabs(
  state: StatisticsState,
  onIntervalSelect: (TripStatisticsInterval) -> Unit,
  onOverviewSelect: (TripStatisticsOverview) -> Unit,
) {
  Box(
    modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.margin),
    contentAlignment = Alignment.Center,
  ) {
    // Labels are built in enum order, so each tab's position equals its interval's ordinal, which
    // both selectedTab and the onSelect lookup rely on.
    val tabLabels = TripStatisticsInterval.entries.map {
      when (it) {
        TripStatisticsInterval.DAY -> 2131886584
        TripStatisticsInterval.WEEK -> 2131886573
        TripStatisticsInterval.MONTH -> 2131886585
      }
    }
    val selectedTab = state.filter.selectedInterval.ordinal

    selectableItemList(
      items = tabLabels,
      selectedIndex = selectedTab,
      onSelect = { index ->
        if (index != state.filter.selectedInterval.ordinal) {
          onIntervalSelect(TripStatisticsInterval.entries[index])
        }
      },
      padModifier = Modifier.loadingPlaceholder(state.filters),
      isRounded = true,
      isFullWidth = false
    )
  }
  Spacer(Modifier.height(LocalDimensions.current.large))

  Column(
    modifier = Modifier.padding(horizontal = LocalDimensions.current.margin)
  ) {
    // The minimum width gives the title a visible placeholder area while the licenses view is
    // loading and its text may be short.
    GuestUserList(
      state.overviewTitle,
      LocalTypography.current.title,
      Modifier
        .widthIn(min = 80.dp)
        .padding(bottom = LocalDimensions.current.small)
        .loadingPlaceholder(state.isLicensesView)
    )

    // While isLicensesView is true, four placeholder rows with empty text are shown in place of
    // the overview entries.
    if (state.isLicensesView) {
      repeat(4) {
        LabelRenderer(
          ListItemData(""),
          Modifier
            .padding(bottom = LocalDimensions.current.medium)
            .loadingPlaceholder(true)
        )
      }
    } else {
      // A spacer goes only between entries, never before the first, and only the first entry shows
      // its value with a chevron icon.
      state.overview.forEachIndexed { index, item ->
        if (index != 0) {
          VerticalSpacer()
        }
        val description = localizedString(item.type)
        val primaryText =
          if (index == 0) TextItem(item.value, drawableResId = R.drawable.ic_chevron_right)
          else PlainTextItem(item.value)

        WelviViaList(
          primaryText = description,
          modifier = Modifier.padModifier(item.type),
          tertiaryText = primaryText,
          onClick = { onOverviewSelect(item) }
        )
      }
    }
    Spacer(Modifier.height(LocalDimensions.current.large))
  }
}

@Composable
@JvmName("TripStatisticsScreen")
fun TripStatisticsOverviewScreen() {
  val viewModel = koinViewModel<StatisticsViewModel>()
  bindOnBack(viewModel)
  // collectAsState recomposes this screen on each new state emitted by readState.
  val uiState = viewModel.readState.collectAsState().value
  TripStatisticsContent(
    state = uiState,
    onNavigateBack = viewModel::onBack,
    onFilterSelect = viewModel::onFilterSelect,
    onChartColumnSelect = viewModel::onChartColumnSelect,
    onIntervalSelect = viewModel::onIntervalSelect,
    onRefresh = viewModel::onRefresh,
    onOffsetChanged = viewModel::onOffsetChanged,
    onOverviewSelect = viewModel::onOverviewSelect
  )
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun TripStatisticsContent(
  state: StatisticsState,
  onNavigateBack: () -> Unit,
  onFilterSelect: (TripStatisticsFilter) -> Unit,
  onChartColumnSelect: (Int) -> Unit,
  onIntervalSelect: (TripStatisticsInterval) -> Unit,
  onRefresh: () -> Unit,
  onOffsetChanged: (Int) -> Unit,
  onOverviewSelect: (TripStatisticsOverview) -> Unit
) {
  // The refresh indicator shows while subscriptionLicenseState is true, and pulling down calls
  // onRefresh.
  val pullRefreshState = rememberPullRefreshState(state.subscriptionLicenseState, onRefresh)
  // The pager state is remembered here and shared with the chart section, so the page position
  // survives recomposition of the sections.
  val pagerState = rememberPagerState { Int.MAX_VALUE }

  Scaffold(
    topBar = {
      ZensaNiaScreens(onNavigateBack)
    }
  ) { paddingValues ->
    Box(
      modifier = Modifier.padding(paddingValues).pullRefresh(pullRefreshState)
    ) {
      // The whole stack scrolls vertically, while the chart pager inside it handles horizontal
      // swipes.
      Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        TripStatisticsHeader(state, onFilterSelect)
        TripStatisticsChartSection(state, pagerState, onChartColumnSelect, onOffsetChanged)
        TripStatisticsTabs(state, onIntervalSelect, onOverviewSelect)
      }
    }
  }
}

/**
 * Each callback passed as null is replaced by the matching one from FilterSet.Default, and the
 * combined set is visible to content through LocalFilterSet.
 */
@Composable
internal fun ColoredContainer(
  onFilterSelect: ((Any?, Any?) -> Unit)?,
  onChartColumnSelect: ((Any?, Any?, Any?, Any?) -> Unit)?,
  onIntervalSelect: ((Any?, Any?) -> Unit)?,
  onRefresh: ((Any?, Any?, Any?, Any?) -> Unit)?,
  content: @Composable () -> Unit
) {
  // Missing entries fall back to the defaults.
  CompositionLocalProvider(
    LocalFilterSet provides FilterSet(
      onFilterSelect ?: FilterSet.Default.onFilterSelect,
      onChartColumnSelect ?: FilterSet.Default.onChartColumnSelect,
      onIntervalSelect ?: FilterSet.Default.onIntervalSelect,
      onRefresh ?: FilterSet.Default.onRefresh
    )
  ) {
    content()
  }
}

// Keeps the last known index while it still holds the key, otherwise looks the key up.
internal fun findIndexByKey(
  defaultIndex: Int,
  indexedSet: IndexedSet,
  key: Any?
): Int {
  // A null key gives no lookup and returns the given index unchanged.
  if (key == null) {
    return defaultIndex
  }

  // An empty set has nothing to match, so the given index comes back.
  if (indexedSet.size() == 0) return defaultIndex

  // The bounds check guards get; with defaultIndex 5 and a set of size 3, the fast path is skipped
  // and the full search runs.
  if (defaultIndex < indexedSet.size()) {
    if (key == indexedSet.get(defaultIndex)) {
      return defaultIndex
    }
  }

  // A full search runs only when the old position no longer holds the key; with set [a, b, c],
  // defaultIndex 0 and key c, this returns 2.
  val index = indexedSet.indexOf(key)
  if (index != -1) {
    return index
  }

  // When the key is absent, the given index is returned as is, even if it lies past the end of the
  // set.
  return defaultIndex
}
