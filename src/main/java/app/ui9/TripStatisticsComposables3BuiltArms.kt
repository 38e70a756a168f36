@file:JvmName("TripStatisticsComposables3")
package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.components.FilterLabels
import app.design.SelectableChip
import app.screens2.LabelRenderer
import app.screens2.VerticalSpacer
import app.screens2.WelviViaList
import app.textfield.BackItem
import app.textfield.ListItemData
import app.textfield.PlainTextItem
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.title
import app.trip.stats.TripStatisticsFilter
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsIntervalType
import app.trip.stats.TripStatisticsOverview
import app.ui10.ActiveLifecycleEffect
import app.ui10.TextItem
import app.viewmodel6.StatisticsState
import app.viewmodel6.StatisticsViewModel
import app.viewmodel6.onFilterSelect
import app.viewmodel6.onIntervalSelect
import app.viewmodel6.onOverviewSelect
import app.viewmodel6.onRefresh
import org.koin.androidx.compose.koinViewModel
import resources.localizedString

/*
 * Split rule: TripStatisticsComposables3.kt (left out of the build, see README) holds the remote trip statistics'
 * detail (route remoteTripStatisticsDetail, app.navigation4.NavScreen case 15) beside a theme container over a
 * composition local and a lazy layout's key lookup that exist nowhere. Held here: the detail's screen, its filters and
 * its period tabs with the overview, copied and mended: the calls in their declared forms (the title text
 * app.screens2.LabelRenderer, the rows WelviViaList.ListItem, the chevron TextItem of app.ui10), the tabs over
 * TripStatisticsIntervalType in declared order, the refresh on isRefreshing, the top bar the statistics' toolbar,
 * the view model bound as the other screens bind theirs. Left out: the chart pager (TripStatisticsChartSection: its
 * TripStatisticsChart exists nowhere; app.ui9.ChartLazyList, which draws the chart, is left out) and the filter row's
 * scroll to its target (StatisticsState has no scroll target).
 */

@Composable
internal fun TripStatisticsHeader(
  state: StatisticsState,
  onFilterSelect: (TripStatisticsFilter) -> Unit,
) {
  val listState = rememberLazyListState()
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
        TripStatisticsIntervalType.WEEK -> 2131886584
        TripStatisticsIntervalType.MONTH -> 2131886573
        TripStatisticsIntervalType.YEAR -> 2131886585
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
          if (index == 0) TextItem(item.value, 2131231464)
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
    onIntervalSelect = viewModel::onIntervalSelect,
    onRefresh = viewModel::onRefresh,
    onOverviewSelect = viewModel::onOverviewSelect
  )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TripStatisticsContent(
  state: StatisticsState,
  onNavigateBack: () -> Unit,
  onFilterSelect: (TripStatisticsFilter) -> Unit,
  onIntervalSelect: (TripStatisticsInterval) -> Unit,
  onRefresh: () -> Unit,
  onOverviewSelect: (TripStatisticsOverview) -> Unit
) {
  val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)

  Scaffold(
    topBar = {
      Toolbar(title = stringResource(R.string.statistics), navigationItem = BackItem(onClick = onNavigateBack))
    }
  ) { paddingValues ->
    Box(
      modifier = Modifier.padding(paddingValues).pullRefresh(pullRefreshState)
    ) {
      // The whole screen scrolls vertically. The filter row scrolls horizontally inside it.
      Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // Order sets the on-screen order: filters first, then (the chart, left out) tabs and overview.
        TripStatisticsHeader(state, onFilterSelect)
        TripStatisticsTabs(state, onIntervalSelect, onOverviewSelect)
      }
    }
  }
}
