package app.ui9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.screens2.TabRow
import app.textfield.BackItem
import app.textfield.Toolbar
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType
import app.viewmodel6.FuelPriceRow
import app.viewmodel6.State
import widgets.TabItemModel

/*
 * The fuel price screen's bars, body and row order (FuelPriceScreenKt's FuelPriceContent and FuelTypeList call them).
 */

/** The title with the back button, and a tab per fuel type when the car has more than one. */
@Composable
fun FuelPriceTopBar(state: State, onGoBack: () -> Unit, onSelectFuelType: (StatusType) -> Unit) {
    Column {
        Toolbar(title = state.title, navigation = BackItem(onClick = onGoBack))
        if (state.hasMultipleTabs) {
            TabRow(
                tabs = state.tabs.map { tab ->
                    TabItemModel(tab.text, tab.fuelType == state.selectedFuelType) { onSelectFuelType(tab.fuelType) }
                },
                actionTag = "fuel_price_tab",
            )
        }
    }
}

/** The scaffold's body: the costs header and the price list, scrolled together under pull to refresh. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FuelPriceScaffoldContent(
    paddingValues: PaddingValues,
    pullRefreshState: PullRefreshState,
    state: State,
    onOpenFuelPriceOptions: (FuelPrice) -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            FuelPriceHeader(state)
            StatisticsContent(state, onOpenFuelPriceOptions)
        }
        PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/** Orders price rows newest first (by the price's date). */
class FuelPriceRowComparator : Comparator<FuelPriceRow> {
    override fun compare(a: FuelPriceRow, b: FuelPriceRow): Int = b.fuelPrice.date.compareTo(a.fuelPrice.date)
}
