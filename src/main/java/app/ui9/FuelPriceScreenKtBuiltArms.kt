@file:JvmName("FuelPriceScreenKt")
package app.ui9

/*
 * The fuel price screen as app.navigation4.NavScreen reaches it (RemoteTripStatisticsScreen): FuelPriceScreenKt.kt
 * (left out of the build, see README) unchanged but for FuelPriceContainer and Modifier.conditionalModifier, which no
 * file calls and which are over classes that exist nowhere (app.ui.compose ContainerContent, ItemLayouts, Placement,
 * DrawableIcon; app.modifier.*), and the row's menu icon, an app.textfield.ResourceIcon (the list row's trailing item).
 */


import app.ui10.ActiveLifecycleEffect
import app.theme2.horizontalPadding
import app.theme2.LocalColors
import app.theme2.LocalSpacing
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.screens2.StyledText
import app.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map3.ScreenContentLambda
import app.screens2.WelviViaList
import app.screens2.themeColors
import app.screens2.themeSpacing
import app.screens2.themeTypography
import app.theme2.LocalTypography
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType as FuelType
import app.ui10.ViewModelBinder
import app.ui4.ScreenSlotLambda
import app.viewmodel6.FuelPriceRow
import app.viewmodel6.ScreenViewModel
import app.viewmodel6.onGoBack
import app.viewmodel6.State
import app.screens2.LoadingOverlay
import org.koin.androidx.compose.koinViewModel
import app.screens2.invoke
import app.textfield.ResourceIcon
import app.theme2.headline
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.viewmodel6.listTitle
import app.viewmodel6.onAddNewFuelPrice
import app.viewmodel6.onDeleteFuelPrice
import app.viewmodel6.onDismissFuelPriceOptions
import app.viewmodel6.onEditFuelPrice
import app.viewmodel6.onOpenFuelPriceOptions
import app.viewmodel6.onRefresh
import app.viewmodel6.onSelectFuelType

@Composable
fun RemoteTripStatisticsScreen() {
    // The view model comes from Koin and is bound before its state is collected.
    val tripStatsViewModel: ScreenViewModel = koinViewModel()
    ViewModelBinder(tripStatsViewModel)
    val state by tripStatsViewModel.readState.collectAsState()

    FuelPriceContent(
        state = state,
        onGoBack = tripStatsViewModel::onGoBack,
        onRefresh = tripStatsViewModel::onRefresh,
        onOpenFuelPriceOptions = tripStatsViewModel::onOpenFuelPriceOptions,
        onEditFuelPrice = tripStatsViewModel::onEditFuelPrice,
        onDeleteFuelPrice = tripStatsViewModel::onDeleteFuelPrice,
        onDismissFuelPriceOptions = tripStatsViewModel::onDismissFuelPriceOptions,
        onAddNewFuelPrice = tripStatsViewModel::onAddNewFuelPrice,
        onSelectFuelType = tripStatsViewModel::onSelectFuelType
    )
}

/**
 * Fuel costs for trips overview screen with addition of new fuel prices.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FuelPriceContent(
    state: State,
    onGoBack: () -> Unit,
    onRefresh: () -> Unit,
    onAddNewFuelPrice: (FuelType) -> Unit,
    onOpenFuelPriceOptions: (FuelPrice) -> Unit,
    onEditFuelPrice: (FuelPrice) -> Unit,
    onDeleteFuelPrice: (FuelPrice) -> Unit,
    onDismissFuelPriceOptions: () -> Unit,
    onSelectFuelType: (FuelType) -> Unit
) {
    // The refresh indicator follows state.isRefreshing, and a pull calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)

    // The options sheet is shown only while a price is selected; clearing the selection removes
    // it.
    state.selectedFuelPrice?.let {
        // Remembering the bound lambdas by the callback and the price keeps the same instance
        // across recompositions until either of them changes.
        val onEdit = remember(onEditFuelPrice, it) { { onEditFuelPrice(it) } }
        val onDelete = remember(onDeleteFuelPrice, it) { { onDeleteFuelPrice(it) } }
        ActionScaffold(onEdit, onDelete, onDismissFuelPriceOptions)
    }

    if (state.isDeleting) {
        LoadingOverlay()
    }

    Scaffold(
        topBar = { FuelPriceTopBar(state, onGoBack, onSelectFuelType) },
        bottomBar = { ScreenContentLambda(state, onAddNewFuelPrice) },
        backgroundColor = LocalColors.current.onSurface
    ) { paddingValues: PaddingValues ->
        FuelPriceScaffoldContent(paddingValues, pullRefreshState, state, onOpenFuelPriceOptions)
    }
}

@Composable
fun StatisticsContent(
    state: State,
    onClick: (FuelPrice) -> Unit
) {
    Spacer(Modifier.height(LocalSpacing.current.medium))
    StyledText(
        text = state.listTitle,
        style = LocalTypography.current.titleMedium,
        modifier = Modifier.padding(horizontal = LocalSpacing.current.horizontalPadding)
    )
    Spacer(Modifier.height(LocalSpacing.current.small))
    when {
        // A pull-to-refresh keeps the current content on screen; the placeholder shows only for a
        // load that is not a refresh.
        state.isLoading && !state.isRefreshing -> LoadingPlaceholder()
        // Unavailable data takes priority over an empty list, so this message is shown rather than
        // the empty-list text.
        state.dataUnavailable -> MessageText(stringResource(R.string.guest_mode_disabled_fuel_costs))
        state.prices.isEmpty() -> MessageText(state.emptyMessage)
        else -> FuelTypeList(state, onClick)
    }
}

@Composable
fun LoadingPlaceholder() {
    // Three placeholder rows with empty text stand in for list items while loading.
    repeat(3) {
        WelviViaList(
            title = "",
            modifier = Modifier
                .padding(horizontal = LocalSpacing.current.horizontalPadding)
                .padding(bottom = 1.dp)
                .loadingPlaceholder(true),
            subtitle = ""
        )
    }
}

@Composable
fun FuelPriceHeader(state: State) {
    Spacer(Modifier.height(themeSpacing().large))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(themeColors().surface, RectangleShape)
            .padding(horizontal = themeSpacing().horizontalPadding, vertical = themeSpacing().medium)
    ) {
        StyledText(
            text = state.title,
            style = themeTypography().label,
            color = themeColors().textPrimary
        )
        // A null cost falls back to the empty string resource so the text keeps its layout under
        // the loading placeholder.
        StyledText(
            text = state.selectedFuelCost ?: stringResource(id = R.string.empty),
            style = themeTypography().headline,
            modifier = Modifier.loadingPlaceholder(state.costsLoading)
        )
        Spacer(Modifier.height(themeSpacing().extraSmall))
        StyledText(
            text = state.costsTitle ?: stringResource(
                id = R.string.empty
            ),
            style = themeTypography().label,
            color = themeColors().textSecondary
        )
    }
}

@Composable
fun FuelPriceItem(item: FuelPriceRow, onClick: (FuelPrice) -> Unit) {
    val horizontalPadding = LocalSpacing.current.horizontalPadding
    WelviViaList(
        title = item.priceText,
        subtitle = item.dateText,
        trailingIcon = ResourceIcon(R.drawable.menu_more),
        onClick = remember(onClick, item) { { onClick(item.fuelPrice) } },
        horizontalPadding = horizontalPadding
    )
}

@Composable
fun FuelTypeList(state: State, onClick: (FuelPrice) -> Unit) {
    // Captured on first composition and replaced after each new price list, so this pair holds the
    // fuel type and rows last shown.
    val rememberedPrices = remember { arrayOf(state.selectedFuelType to state.prices) }
    val previousPrices = rememberedPrices[0]

    // While the fuel type stays the same, removed prices are kept in the list so they can animate out
    val prices = if (previousPrices.first == state.selectedFuelType) {
        (state.prices + previousPrices.second).distinct().sortedWith(FuelPriceRowComparator())
    } else {
        // Once the selected fuel type differs from the captured one, only the current rows are
        // shown, so switching type replaces the list without animating the old type's rows out.
        state.prices
    }

    Column {
        // Rows absent from state.prices stay in the composition but are marked invisible, which
        // drives their exit animation.
        prices.forEachIndexed { _, price ->
            val visible = price in state.prices
            AnimatedVisibility(
                visible = visible
            ) {
                ScreenSlotLambda(state, price, onClick, visible)
            }
        }
    }

    // Keyed on the price list, so this effect runs again whenever a new list arrives, not on every
    // recomposition.
    LaunchedEffect(state.prices) {
        rememberedPrices[0] = state.selectedFuelType to state.prices
    }
}

@Composable
fun MessageText(text: String) {
    StyledText(
        text = text,
        style = LocalTypography.current.bodyMedium,
        modifier = Modifier.padding(horizontal = LocalSpacing.current.horizontalPadding)
    )
}
