/*
 * Draws a trip-statistics chart card in Compose: a header of labeled values and a legend, a
 * summary line with the unit, and a column chart below. chartByViewModel gets a LocationViewModel
 * keyed by the selected range, asks it to load, and passes its ChartState to chartByType.
 * chartByType picks series colors from the data type and calls ChartSection, which stacks
 * ChartBody over ColumnChart. While the state is loading, chartPreview draws the same layout with
 * fixed bar heights and placeholder text. In preview mode a hard-coded sample state is used
 * instead. The class itself maps list indices to item keys through an IntervalList.
 */
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.theme2.LocalDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel
import app.ui10.ViewModelBinder
import app.battery.ColumnChart
import app.battery.UnitsPalette
import app.dashboard2.ChartData
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsRange
import app.viewmodel6.LocationViewModel
import app.viewmodel6.ChartState
import app.viewmodel6.ChartHeader
import app.viewmodel6.MainItem
import app.viewmodel6.SecondaryItem
import app.viewmodel6.LegendItem
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.flow3.UiEvent
import app.ui9.TextScope
import app.textstyle.currentContentColor
import app.textstyle.currentTextConfig
import app.screens2.currentTextStyle
import app.textstyle.textStyleProvider
import app.textstyle.withDefaults

/**
 * Subclasses supply the intervals; itemKey relies on them to find which interval owns a global
 * index.
 */
abstract class ChartLazyList {
    abstract fun getIntervals(): IntervalList

    /**
     * Finds the interval containing the index and converts the index to a position inside that
     * interval. For example, an interval starting at 10 and index 13 gives local index 3, which is
     * passed to that interval's key function. If the interval has no key function, or the function
     * yields null, the key becomes DefaultKey built from the global index 13.
     */
    open fun itemKey(index: Int): Any {
        val interval = getIntervals().getIntervalAt(index)
        val localIndex = index - interval.startIndex
        val key = interval.value.key
        return key?.invoke(localIndex) ?: DefaultKey(index)
    }

    companion object {
        /**
         * Main chart section with title, legend, data rows, and details
         */
        @Composable
        fun ChartSection(
            modifier: Modifier,
            header: ChartHeader,
            title: String,
            data: ChartData,
            selectedIndex: Int?,
            colors: List<Color>,
            onSelect: ((Int) -> Unit)?,
            loading: Boolean,
        ) {
            // Header content goes first, then a medium spacer, then the chart, all aligned to the
            // top-start and filling the width.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The loading flag goes to the header so its texts show placeholders while the
                // chart below gets the same flag.
                ChartBody(header, colors, title, loading)

                Spacer(Modifier.height(LocalDimensions.current.medium))

                Box(modifier = Modifier) {
                    // Passes the data, the selected bar, the series colors, the selection callback
                    // and the loading flag, with the theme's primary color as an accent.
                    ColumnChart(
                        data,
                        selectedIndex,
                        colors,
                        null,
                        onSelect,
                        false,
                        true,
                        SemanticColorDefaults.style.current.primary,
                        loading,
                    )
                }
            }
        }
        /**
         * Composable chart body with header info and legend
         */
        @Composable
        fun ChartBody(
            header: ChartHeader,
            colors: List<Color>,
            title: String,
            loading: Boolean,
        ) {
            // Two rows: the first holds the main values and the legend, the second holds the
            // summary and the unit title.
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The weight lets the main values take all width the legend does not use, so
                    // the legend is pushed to the end of the row.
                    LegendItems(
                        modifier = Modifier.weight(1f),
                        items = header.mainItems,
                        loading = loading,
                    )

                    LegendRows(
                        legendItems = header.legendItems,
                        colors = colors,
                        loading = loading,
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The summary is weighted as well, so the title stays at the row end and lines
                    // up with the bottom of the summary text.
                    summaryRow(
                        modifier = Modifier.weight(1f),
                        items = header.secondaryItems,
                        loading = loading,
                    )

                    Text(
                        text = title,
                        modifier = Modifier.align(Alignment.Bottom).loadingPlaceholder(loading),
                        style = TypographyDefaults.style.current.labelSmall,
                        color = SemanticColorDefaults.style.current.onBackground,
                    )
                }
            }
        }

        /**
         * Title with its label/value pairs below it
         */
        @Composable
        fun DetailRows(
            modifier: Modifier,
            title: String,
            items: List<Pair<String, String>>,
            loading: Boolean,
        ) {
            // The placeholder modifier is applied to the title and to the whole value row, but not
            // to each text inside the row.
            Column(modifier = modifier) {
                Text(
                    text = title,
                    modifier = Modifier.widthIn(min = 60.dp).loadingPlaceholder(loading),
                    style = TypographyDefaults.style.current.labelSmall,
                    color = SemanticColorDefaults.style.current.primary,
                )

                // The 60dp minimum width keeps a placeholder box visible when the title or values
                // are empty, as in the loading state.
                Row(
                    modifier = Modifier
                        .widthIn(min = 60.dp)
                        .padding(
                            top = LocalDimensions.current.padding,
                            bottom = LocalDimensions.current.padding,
                        )
                        .loadingPlaceholder(loading),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Each pair is drawn as label, gap, value. A gap is added before every pair
                    // except the first, so two pairs give label, value, gap, label, value.
                    items.forEachIndexed { index, (label, value) ->
                        if (index > 0) {
                            Spacer(modifier = Modifier.width(LocalDimensions.current.padding))
                        }

                        Text(
                            text = label,
                            style = TypographyDefaults.style.current.labelMedium,
                            color = SemanticColorDefaults.style.current.outline,
                        )

                        Spacer(modifier = Modifier.width(LocalDimensions.current.padding))

                        Text(
                            text = value,
                            modifier = Modifier.padding(bottom = LocalDimensions.current.padding),
                            style = TypographyDefaults.style.current.bodyMedium,
                            color = SemanticColorDefaults.style.current.primary,
                        )
                    }
                }
            }
        }

        /**
         * Requires a non-negative level; a negative level throws IllegalArgumentException before
         * anything is composed.
         */
        @Composable
        fun TextScope.LevelContainer(
            level: Int,
            content: @Composable TextScope.() -> Unit,
        ) {
            require(level >= 0) { "Level must be at least 0" }

            // An unspecified color in the current style is replaced by the current content color,
            // so the merged style always carries a concrete color.
            val baseStyle = currentTextStyle.let { style ->
                style.copy(color = style.color.takeOrElse { currentContentColor })
            }
            // Resolving with the layout direction fills the style's unset defaults before the
            // level style is merged on top.
            val resolvedStyle = resolveDefaults(baseStyle, LocalLayoutDirection.current)
            // The text config must define a levelStyle; if it is null, the !! throws a
            // NullPointerException.
            val levelStyle = currentTextConfig.withDefaults().levelStyle!!
            // The level style gets the level and the resolved style. Its result is merged over the
            // base, so any value it sets overrides the inherited one.
            val mergedStyle = resolvedStyle.merge(levelStyle(level, resolvedStyle))

            // Content composed inside sees the merged style as its current text style.
            textStyleProvider(mergedStyle) {
                content()
            }
        }

        /**
         * Shows one colored dot per legend entry, matched to the series colors by position.
         */
        @Composable
        fun LegendRows(
            legendItems: List<LegendItem>,
            colors: List<Color>,
            loading: Boolean,
        ) {
            // Nothing is drawn while loading, so the main values take the whole first row.
            if (!loading) {
                Column(
                    horizontalAlignment = Alignment.End,
                ) {
                    legendItems.forEachIndexed { index, item ->
                        Row {
                            Text(
                                text = item.title,
                                style = TypographyDefaults.style.current.labelSmall,
                                color = SemanticColorDefaults.style.current.onBackground,
                            )

                            // Colors are matched by index. If there are fewer colors than entries,
                            // the extra entries get a transparent dot: with two entries and one
                            // color, the second dot is invisible.
                            val color = colors.getOrNull(index) ?: Color.Transparent

                            // Padding comes before size, so the dot itself stays 8dp. There is a
                            // 5dp gap after the title and 30dp of space after the dot.
                            Box(
                                modifier = Modifier
                                    .padding(start = 5.dp, top = 0.dp, end = 30.dp, bottom = 0.dp)
                                    .size(8.dp)
                                    .align(Alignment.CenterVertically)
                                    .clip(CircleShape)
                                    .background(color),
                            )
                        }
                    }
                }
            }
        }

        /**
         * Composable rows for labeled values; a single empty placeholder entry while loading
         */
        @Composable
        fun LegendItems(items: List<MainItem>, loading: Boolean, modifier: Modifier) {
            // While loading, one entry with an empty title and one empty pair keeps the
            // placeholder shaped like a real entry.
            if (loading) {
                DetailRows(
                    modifier = modifier,
                    title = "",
                    items = listOf(Pair("", "")),
                    loading = true,
                )
            } else {
                // Each main item reuses the same weighted modifier. An empty list draws nothing in
                // this slot.
                items.forEach {
                    DetailRows(
                        modifier = modifier,
                        title = it.title,
                        items = it.valueList,
                        loading = false,
                    )
                }
            }
        }

        /**
         * Main entry point for creating a chart with ViewModel
         */
        @Composable
        fun chartByViewModel(
            modifier: Modifier,
            range: TripStatisticsRange,
            svc: UiEvent?,
            selectedIndex: Int?,
            dataType: TripStatisticsDataType,
            onSelect: ((Int) -> Unit)?,
            loading: Boolean,
        ) {
            // Preview mode skips the ViewModel and Koin lookup entirely and draws the sample
            // content.
            if (isInPreview()) {
                chartdemocontent()
            } else {
                // Throws IllegalStateException if no ViewModelStoreOwner is in the composition,
                // because the keyed ViewModel needs a store.
                val viewModelStoreOwner =
                    LocalViewModelStoreOwner.current
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                // The key joins interval and offset, so each distinct range gets its own ViewModel
                // instance in the store and returning to a range reuses it. For example, offset 2
                // gives a key ending in "_2".
                val key = "${range.interval}_${range.offset}"

                val vm: LocationViewModel =
                    koinViewModel(
                        viewModelStoreOwner = viewModelStoreOwner,
                        key = key,
                    )
                // The ViewModel is handed to ViewModelBinder before its state is collected.
                ViewModelBinder(vm)
                // Collecting the state makes this composable recompose whenever the ViewModel
                // emits a new ChartState.
                val state by vm.state.collectAsState()

                // loadChart is called during composition, so it runs again on each recomposition
                // with the current loading flag, range, event source, data type and selection.
                vm.loadChart(
                    loading,
                    range.interval,
                    range.offset,
                    svc,
                    dataType,
                    selectedIndex,
                )

                chartByType(
                    modifier = modifier,
                    state = state,
                    selectedIndex = selectedIndex,
                    dataType = dataType,
                    onSelect = onSelect,
                )
            }
        }

        /**
         * Chart for a loaded state, or the placeholder chart while loading
         */
        @Composable
        fun chartByType(
            modifier: Modifier,
            state: ChartState,
            selectedIndex: Int?,
            dataType: TripStatisticsDataType,
            onSelect: ((Int) -> Unit)?,
        ) {
            // A loading state always shows the placeholder chart, whatever the data type.
            when {
                state.isLoading               -> {
                    chartPreview(modifier = modifier)
                }
                else ->
                    when (dataType) {
                        // The when is used as an expression feeding let, so it must cover every
                        // data type. Adding a new TripStatisticsDataType value means adding a
                        // branch here.
                        TripStatisticsDataType.ElectricConsumption,
                        TripStatisticsDataType.ChargingCosts,
                                                -> {
                            listOf(
                                UnitsPalette.ChargingPrimary.color(),
                            )
                        }
                        TripStatisticsDataType.FuelCosts
                                                -> {
                            listOf(SemanticColorDefaults.style.current.primary)
                        }
                        // These two types get two colors, one for each value in a bar's data list.
                        TripStatisticsDataType.FuelChargingCosts,
                        TripStatisticsDataType.CngFuelCosts,
                                                -> {
                            listOf(
                                SemanticColorDefaults.style.current.secondary,
                                Color(170, 223, 255),
                            )
                        }
                        TripStatisticsDataType.FuelConsumption,
                        TripStatisticsDataType.GasConsumption,
                        TripStatisticsDataType.Distance,
                        TripStatisticsDataType.Speed,
                        TripStatisticsDataType.TravellingTime,
                                                -> {
                            listOf(SemanticColorDefaults.style.current.secondary)
                        }
                    }.let { colors ->
                        ChartSection(
                            modifier = modifier,
                            header = state.headerData,
                            title = state.unit,
                            data = state.chartData,
                            selectedIndex = selectedIndex,
                            colors = colors,
                            onSelect = onSelect,
                            loading = false,
                        )
                    }
            }
        }

        /**
         * Placeholder chart shown while loading
         */
        @Composable
        fun chartPreview(modifier: Modifier) {
            // A default header is used, so the header rows have no real items and rely on their
            // own loading placeholders.
            val header = ChartHeader()
            // Seven fixed heights give a fixed bar silhouette while loading.
            val preview_data =
                listOf(9, 7, 5, 8, 6, 7, 8)
                    .mapIndexed { index, fl ->
                        fl
                    }
            // Seven empty labels and three empty y-axis labels match the seven bars. With maxValue
            // 10, the tallest bar (9) fills nine tenths of the range.
            val chartData =
                ChartData(
                    labels = "v".repeat(7).map { "" },
                    yAxisLabels = listOf("", "", ""),
                    maxValue = 10,
                    previousMaxValue = null,
                    data = (0..6).map { listOf(preview_data[it]) },
                    offset = 1.0f,
                )
            // Loading is true, so the header shows placeholders and the legend is hidden.
            // Selection is disabled because onSelect is null.
            ChartSection(
                modifier = modifier,
                header = header,
                title = "",
                data = chartData,
                selectedIndex = null,
                colors = listOf(SemanticColorDefaults.style.current.tertiary),
                onSelect = null,
                loading = true,
            )
        }

        /**
         * Composable summary row
         */
        @Composable
        fun summaryRow(items: List<SecondaryItem>, modifier: Modifier, loading: Boolean) {
            // The modifier is applied to this row, so the caller's weight controls its width.
            Row(modifier = modifier) {
                if (loading) {
                    // One empty text with an 80dp minimum width stands in for the whole summary
                    // while loading.
                    Text(
                        text = "",
                        modifier = Modifier.widthIn(min = 80.dp).loadingPlaceholder(true),
                        style = TypographyDefaults.style.current.labelSmall,
                        color = SemanticColorDefaults.style.current.onBackground,
                    )
                } else {
                    // Items are joined with " | " separators, so three items render as "a | b |
                    // c".
                    items.forEachIndexed { index: Int, item: SecondaryItem ->
                        if (index > 0) {
                            Text(
                                text = " | ",
                                style = TypographyDefaults.style.current.labelSmall,
                                color = SemanticColorDefaults.style.current.onBackground,
                            )
                        }
                        // Highlighted items use the primary color; all others use onBackground.
                        val color =
                            if (item.isHighlighted) {
                                SemanticColorDefaults.style.current.primary
                            } else {
                                SemanticColorDefaults.style.current.onBackground
                            }
                        Text(
                            text = item.title,
                            style = TypographyDefaults.style.current.labelSmall,
                            color = color,
                        )
                    }
                }
            }
        }

        @Composable
        private fun chartdemocontent() {
            // The sample state fills every header part: two main values, three summary items and
            // two legend entries over seven labeled days.
            val chartState =
                ChartState(
                    isLoading = false,
                    unit = "km",
                    headerData =
                        ChartHeader(
                            mainItems =
                                listOf(
                                    MainItem(
                                        title = stringResource(2131886562),
                                        valueList = listOf(Pair("100", "€")),
                                    ),
                                    MainItem(
                                        title = stringResource(2131886581),
                                        valueList = listOf(Pair("150", "€")),
                                    ),
                                ),
                            secondaryItems =
                                listOf(
                                    SecondaryItem(
                                        title = "9-15 Jan 2023",
                                        isHighlighted = false,
                                    ),
                                    SecondaryItem(
                                        title = "1.5 €/l",
                                        isHighlighted = true,
                                    ),
                                    SecondaryItem(
                                        title = "0.5 €/kWh",
                                        isHighlighted = true,
                                    ),
                                ),
                            legendItems =
                                listOf(
                                    LegendItem(
                                        title = "Charging costs",
                                    ),
                                    LegendItem(
                                        title = "Fuel costs",
                                    ),
                                ),
                        ),
                    chartData =
                        ChartData(
                            labels =
                                listOf(
                                    "Mon",
                                    "Tue",
                                    "Wed",
                                    "Thu",
                                    "Fri",
                                    "Sat",
                                    "Sun",
                                ),
                            yAxisLabels =
                                listOf(
                                    "200",
                                    "100",
                                    "0",
                                ),
                            maxValue = 200,
                            previousMaxValue = 70,
                            data =
                                (6 downTo 0).map { i ->
                                    listOf(i * 11, i * 22)
                                },
                            offset = 0.33333334f,
                        ),
                    charts = null,
                )
            // The sample goes through chartByType inside AppTheme, so the preview uses the same
            // color choice and layout as live data.
            AppTheme {
                chartByType(
                    modifier = Modifier,
                    state = chartState,
                    selectedIndex = null,
                    dataType = TripStatisticsDataType.ElectricConsumption,
                    onSelect = null,
                )
            }
        }
    }
}
