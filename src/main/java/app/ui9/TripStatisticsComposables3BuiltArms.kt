@file:JvmName("TripStatisticsComposables3")
package app.ui9

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.appcompat.app.AppCompatDelegate
import app.R
import app.battery.ChartContent
import app.battery.ChartHeight
import app.battery.UnitsPalette
import app.battery.spaceSmall
import app.components.FilterLabels
import app.dashboard2.ChartData
import app.design.SelectableChip
import app.flow3.SuccessResult
import app.resources.StringResource
import app.screens2.LabelRenderer
import app.screens2.VerticalSpacer
import app.screens2.WelviViaList
import app.textfield.BackItem
import app.textfield.ListItemData
import app.textfield.PlainTextItem
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.theme2.title
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsFilter
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsIntervalType
import app.trip.stats.TripStatisticsOverview
import app.trip.stats.TripStatisticsRange
import app.ui10.ActiveLifecycleEffect
import app.ui10.TextItem
import app.viewmodel6.StatisticsState
import app.viewmodel6.StatisticsViewModel
import app.viewmodel6.onChartColumnSelect
import app.viewmodel6.onFilterSelect
import app.viewmodel6.onIntervalSelect
import app.viewmodel6.onOffsetChanged
import app.viewmodel6.onOverviewSelect
import app.viewmodel6.onRefresh
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import resources.localizedString

/*
 * TripStatisticsComposables3.kt (left out of the build, see README) holds the remote trip statistics'
 * detail (route remoteTripStatisticsDetail, app.navigation4.NavScreen case 15) beside a theme container over a
 * composition local and a lazy layout's key lookup that exist nowhere. Held here: the detail's screen, its filters,
 * its chart pager and its period tabs with the overview, copied with these changes: the calls in their declared forms (the
 * title text app.screens2.LabelRenderer, the rows WelviViaList.ListItem, the chevron TextItem of app.ui10), the tabs
 * over TripStatisticsIntervalType in declared order, the refresh on isRefreshing, the top bar the statistics' toolbar,
 * the view model bound as the other screens bind theirs. TripStatisticsChart, which the pager draws and no file
 * declares (the left-out app.ui9.ChartLazyList drew it over a ColumnChart declared nowhere), is written here in a plain
 * form over app.battery's column chart. The filter row's scroll target (StatisticsState.scrollTarget, declared nowhere)
 * is the selected filter's index.
 */

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TripStatisticsChartSection(
  state: StatisticsState,
  pagerState: PagerState,
  onChartColumnSelect: (Int) -> Unit,
  onOffsetChanged: (Int) -> Unit,
) {
  // snapshotFlow emits the current page once on start and then on every page change, so the view
  // model always learns the offset shown.
  LaunchedEffect(pagerState) {
    snapshotFlow { pagerState.currentPage }.collect { onOffsetChanged(it) }
  }
  // This effect enters composition only while the flag is set. It runs again only if the flag
  // drops and is set again, not on every recomposition.
  if (state.doResetScrollPosition) {
    LaunchedEffect(pagerState) {
      pagerState.scrollToPage(0)
      // This is reported directly because snapshotFlow emits nothing when the pager is already on
      // page 0, and the view model would then miss the reset.
      onOffsetChanged(0)
    }
  }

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

/**
 * The chart of the selected interval's period [page] periods before the newest: a column a detail of its statistics
 * (a day; a month for a year), of the selected filter's data type (ConfiguratorCardUi's chart values, a column's parts
 * summed; a travelling time over an hour in hours), on an axis up to the round maximum (roundUpToNiceScale), under the
 * period's label (the selected column's date, else the period's span) and the unit. A tapped column is selected. A
 * period not loaded (yet) shows the placeholder columns.
 */
@Composable
internal fun TripStatisticsChart(state: StatisticsState, page: Int, onChartColumnSelect: (Int) -> Unit) {
  val interval = state.selectedInterval.type
  val result = state.tripStatistics[TripStatisticsRange(interval, page)]
  val statistics = (result as? SuccessResult<*>)?.value as? TripStatistics
  val dataType = state.filters.values.find { it.isSelected }?.type
  val colors = SemanticColorDefaults.style.current
  val label = TypographyDefaults.style.current.labelSmall
  val margin = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.margin)
  if (statistics == null || dataType == null) {
    ChartContent(ChartData(List(7) { "" }, listOf(), 10, null, listOf(9, 7, 5, 8, 6, 7, 8), 1f), null,
      listOf(colors.tertiary), margin, null, isLoading = true, clickable = false, gridColor = colors.primary, showGrid = false)
    return
  }
  val stringResource = koinInject<StringResource>()
  val values = statistics.chartValues(dataType, state.unitsType).map { it.sum() }
  val inHours = dataType == TripStatisticsDataType.TravellingTime && (values.maxOrNull() ?: 0.0) > 60
  val shown = if (inHours) values.map { it / 60 } else values
  val unit = when {
    dataType != TripStatisticsDataType.TravellingTime -> statistics.unitLabel(stringResource, dataType, state.unitsType).orEmpty()
    inHours -> stringResource.getString(R.string.hour)
    else -> stringResource.getString(R.string.minute)
  }
  val axisMax = roundUpToNiceScale(shown.maxOrNull() ?: 0)
  // The axis' labels: its top, half way and zero.
  val ticks = listOf(axisMax, axisMax / 2, 0)
  val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
  val dates = statistics.detailedStatistics.map { it.date.toLocalDate() }
  val columnLabel = DateTimeFormatter.ofPattern(
    when (interval) {
      TripStatisticsIntervalType.WEEK -> "EEE"
      TripStatisticsIntervalType.MONTH -> "d"
      TripStatisticsIntervalType.YEAR -> "MMM"
    },
    locale,
  )
  val columnLabels = dates.map { columnLabel.format(it) }
  // The selection belongs to the period shown (the selected offset).
  val selected = state.selectedColumnIndex.takeIf { page == state.selectedOffset }
  val period = selected?.let { dates.getOrNull(it) }?.let { formatIntervalDate(it, interval) }
    ?: dates.lastOrNull()?.let { formatIntervalRange(it, interval) }.orEmpty()
  val color = when (dataType) {
    TripStatisticsDataType.ElectricConsumption, TripStatisticsDataType.ChargingCosts -> UnitsPalette.ChargingPrimary.color()
    TripStatisticsDataType.FuelCosts -> colors.primary
    else -> colors.secondary
  }
  Column(margin) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
      Text(period, Modifier.weight(1f), style = label, color = colors.onBackground)
      Text(unit, style = label, color = colors.onBackground)
    }
    Spacer(Modifier.height(LocalDimensions.current.medium))
    Row(Modifier.fillMaxWidth()) {
      Column(Modifier.weight(1f)) {
        ChartContent(
          ChartData(columnLabels, ticks, axisMax, null,
            shown.map { Math.round(it).toInt() }, 1f),
          selected, listOf(color), Modifier, onChartColumnSelect, isLoading = false, clickable = true,
          gridColor = colors.primary, showGrid = true,
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spaceSmall)) {
          columnLabels.forEach {
            Text(it, Modifier.weight(1f), style = label, color = colors.onBackground, textAlign = TextAlign.Center)
          }
        }
      }
      Column(Modifier.height(ChartHeight).padding(start = LocalDimensions.current.small), verticalArrangement = Arrangement.SpaceBetween) {
        ticks.forEach { Text(it.toString(), style = label, color = colors.onBackground) }
      }
    }
  }
}

@Composable
internal fun TripStatisticsHeader(
  state: StatisticsState,
  onFilterSelect: (TripStatisticsFilter) -> Unit,
) {
  val listState = rememberLazyListState()
  // While the statistics load, the row scrolls to the selected (stored) filter; the effect is keyed on its index, so
  // each new index scrolls again. (The original's scroll target, declared nowhere: the selected filter's index.)
  val selectedFilter = state.filters.values.indexOfFirst { it.isSelected }
  if (state.hasLoadingState && selectedFilter >= 0) {
    LaunchedEffect(selectedFilter) { listState.animateScrollToItem(selectedFilter) }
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

/** One chip a filter (its data type's label), the selected one marked; placeholders while no filters are known. */
internal fun LazyListScope.tripStatisticsFilterItems(
  state: StatisticsState,
  onFilterSelect: (TripStatisticsFilter) -> Unit,
) {
  items(state.filters.values) { filter ->
    SelectableChip(
      text = stringResource(FilterLabels.labelRes(filter.type)),
      onClick = { onFilterSelect(filter) },
      selected = filter.isSelected,
      modifier = Modifier.loadingPlaceholder(state.hasEmptyFilters),
    )
  }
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
    // Labels are built in enum order, so a tab's position equals its interval type's ordinal.
    val tabLabels = TripStatisticsIntervalType.entries.map {
      when (it) {
        TripStatisticsIntervalType.WEEK -> R.string.trip_statistics_week
        TripStatisticsIntervalType.MONTH -> R.string.trip_statistics_month
        TripStatisticsIntervalType.YEAR -> R.string.trip_statistics_year
      }
    }
    val selectedTab = state.selectedInterval.type.ordinal

    selectableItemList(
      items = tabLabels,
      selectedIndex = selectedTab,
      onSelect = { index ->
        if (index != state.selectedInterval.type.ordinal) {
          onIntervalSelect(TripStatisticsInterval(TripStatisticsIntervalType.entries[index], true))
        }
      },
      padModifier = Modifier.loadingPlaceholder(state.hasNoIntervals),
      isRounded = true,
      isFullWidth = false
    )
  }
  Spacer(Modifier.height(LocalDimensions.current.large))

  Column(
    modifier = Modifier.padding(horizontal = LocalDimensions.current.margin)
  ) {
    LabelRenderer(
      state.overviewTitle,
      LocalTypography.current.title,
      Modifier
        .widthIn(min = 80.dp)
        .padding(bottom = LocalDimensions.current.small)
        .loadingPlaceholder(state.isLicensesView)
    )

    if (state.isLicensesView) {
      // Four fixed placeholder rows stand in for the overview while the licenses view is shown.
      repeat(4) {
        WelviViaList.ListItem(
          ListItemData(""),
          Modifier
            .padding(bottom = LocalDimensions.current.medium)
            .loadingPlaceholder(true)
        )
      }
    } else {
      state.overview.forEachIndexed { index, item ->
        if (index != 0) {
          VerticalSpacer()
        }
        val description = localizedString(item.label)
        // Only the first overview row gets the icon. The others show plain text.
        val primaryText =
          if (index == 0) TextItem(item.value, R.drawable.ic_chevron_right)
          else PlainTextItem(item.value)

        WelviViaList.ListItem(
          ListItemData(primaryText = description, metaContent = primaryText, onClick = { onOverviewSelect(item) }),
          modifier = Modifier.padModifier(item.label),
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
  ActiveLifecycleEffect(viewModel)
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
  val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
  // Page count is effectively unbounded, so the user can page back through as many periods as
  // exist. The page index is the offset back from the newest period.
  val pagerState = rememberPagerState { Int.MAX_VALUE }

  Scaffold(
    topBar = {
      Toolbar(title = stringResource(R.string.statistics), navigationItem = BackItem(onClick = onNavigateBack))
    }
  ) { paddingValues ->
    Box(
      modifier = Modifier.padding(paddingValues).pullRefresh(pullRefreshState)
    ) {
      // The whole screen scrolls vertically. The filter row and pager scroll horizontally inside
      // it, so their gestures do not compete with it.
      Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // Order sets the on-screen order: filters first, then chart, then tabs and overview.
        TripStatisticsHeader(state, onFilterSelect)
        TripStatisticsChartSection(state, pagerState, onChartColumnSelect, onOffsetChanged)
        TripStatisticsTabs(state, onIntervalSelect, onOverviewSelect)
      }
    }
  }
}
