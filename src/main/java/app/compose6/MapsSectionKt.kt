/*
 * Builds the maps screen. MapsScreen gets a view model from Koin and collects its state, then
 * passes that state and the view model's callbacks down through MapsRoute and MapsBottomSheet to
 * MapsContent. MapsContent stacks the map, the floating buttons, the search field and the feature
 * chips. MapsBottomSheet keeps the sheet's value in line with state.isSheetVisible on every
 * composition and turns the sheet's peek height into bottom padding for the map and buttons. The
 * remaining composables use `when` over MapFeature or FeatureStatus to pick the header, sheet body
 * or placeholder to show.
 */
@file:JvmName("MapsSectionKt")

package app.compose6

import androidx.activity.compose.BackHandler
import app.theme2.sectionSpacing
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.ChargersSheet
import components.GasStationsSheet
import components.LifecycleEffect
import components.MapActionButton
import components.MapInfoBanner
import components.MapLocationButton
import components.ParkingSheet
import components.RestaurantsSheet
import components.SheetHeader
import designsystem.BottomSheetState
import designsystem.BottomSheetValue
import designsystem.ChipGroup
import designsystem.InputField
import designsystem.SearchTextFieldStyle
import effects.MapsSectionEffects
import mapcomponents.ErrorPlaceholder
import mapcomponents.LoadingPlaceholder
import mapcomponents.MapIconButton
import mapcomponents.NoResultsPlaceholder
import mapcomponents.OverviewHeader
import mapcomponents.SearchResultsHeader
import mapcomponents.UnavailablePlaceholder
import mapcomponents.clearSearchIcon
import mapcomponents.elevatedSurface
import mapcomponents.rememberBottomSheetState
import mapfeature.Chargers
import mapfeature.Failure
import mapfeature.FeatureStatus
import mapfeature.FuelStations
import mapfeature.GasStations
import mapfeature.Hotels
import mapfeature.Loading
import mapfeature.MapFeature
import mapfeature.NoResults
import mapfeature.Overview
import mapfeature.PaidParking
import mapfeature.Parking
import mapfeature.Restaurants
import mapfeature.SearchResults
import mapfeature.ServicePartners
import mapfeature.Unavailable
import mapsection.MapsState
import mapsection.MapsViewModel
import mapview.SectionMap
import org.koin.androidx.compose.koinViewModel
import overview.OverviewSheet
import partners.ServicePartnersSheet
import poi.PoiCategory
import search.SearchResultsSheet
import theme.LocalDimensions
import widgets.BaseViewModelEffects
import widgets.PoiCategoryContent

val BottomSheetPeekHeight = 102.dp
val BottomSheetExpandedOffset = 167.dp
val BottomSheetSpacing = 8.dp

@Composable
fun MapsScreen() {
    // koinViewModel resolves the instance through the current ViewModelStoreOwner, so
    // recompositions reuse the same view model instead of creating a new one.
    val viewModel = koinViewModel<MapsViewModel>()
    BaseViewModelEffects(viewModel)
    // Each new value from the view model's state recomposes everything below with the new
    // MapsState.
    val state by viewModel.state.collectAsState()
    LifecycleEffect(
        onStart = viewModel::onStart,
        onStop = viewModel::onStop,
    )
    // MapsRoute takes only plain state and lambdas, so the rest of the tree has no direct
    // dependency on the view model.
    MapsRoute(
        state = state,
        onGoBack = viewModel::onGoBack,
        onOpenSearch = viewModel::onOpenSearch,
        onClearSearch = viewModel::onClearSearch,
        onSelectMapFeature = viewModel::onSelectMapFeature,
        onOpenAiTripIntro = viewModel::onOpenAiTripIntro,
    )
}

@Composable
fun MapsRoute(
    state: MapsState,
    onGoBack: () -> Unit,
    onOpenSearch: () -> Unit,
    onClearSearch: () -> Unit,
    onSelectMapFeature: (MapFeature) -> Unit,
    onOpenAiTripIntro: () -> Unit,
) {
    // While this composable is in composition, system back presses go to onGoBack instead of the
    // default back behaviour.
    BackHandler(onBack = onGoBack)
    MapsBottomSheet(
        state = state,
        onOpenSearch = onOpenSearch,
        onClearSearch = onClearSearch,
        onSelectMapFeature = onSelectMapFeature,
        onOpenAiTripIntro = onOpenAiTripIntro,
    )
}

@Composable
fun MapsBottomSheet(
    state: MapsState,
    onOpenSearch: () -> Unit,
    onClearSearch: () -> Unit,
    onSelectMapFeature: (MapFeature) -> Unit,
    onOpenAiTripIntro: () -> Unit,
) {
    // Holds a copy of the sheet's current value, updated by the effect keyed on
    // sheetState.currentValue further down.
    val sheetValue = remember { mutableStateOf(BottomSheetValue.Default) }
    val sheetState = rememberBottomSheetState(bottomInset = 0.dp)
    // Keep the sheet hidden while the state does not ask for it
    if (state.isSheetVisible) {
        // This check runs during composition. A visible sheet that is Hidden goes back to Default,
        // not to whatever value it had before it was hidden. For example, if the sheet was
        // Collapsed when it was hidden, showing it again gives Default.
        if (sheetState.currentValue == BottomSheetValue.Hidden) {
            sheetState.currentValue = BottomSheetValue.Default
        }
    } else if (sheetState.currentValue != BottomSheetValue.Hidden) {
        sheetState.currentValue = BottomSheetValue.Hidden
    }
    // Bottom padding for the map and floating buttons. It starts at zero and changes only through
    // the effect below.
    val sheetPadding = remember { mutableStateOf(PaddingValues(0.dp)) }
    // The effect restarts when any key changes. Including selectedFeature means the padding is
    // also recomputed when the user switches features.
    LaunchedEffect(
        sheetState.currentValue,
        state.selectedFeature,
        sheetState.peekHeight,
        sheetState.halfExpandedHeight,
    ) {
        // A Hidden sheet gives 0.dp. Any other value uses the sheet's peek height, so a 102.dp
        // peek height pads the map and buttons by 102.dp.
        sheetPadding.value = PaddingValues(
            bottom = if (sheetState.currentValue == BottomSheetValue.Hidden) 0.dp else sheetState.peekHeight,
        )
    }
    // The copy is made inside an effect, after composition, so sheetValue trails
    // sheetState.currentValue by one frame.
    LaunchedEffect(sheetState.currentValue) {
        sheetValue.value = sheetState.currentValue
    }
    // Starts true. The sheets built in FeatureSheetContent receive it, or a setter for it, so they
    // can hide the header bar.
    val showBottomBar = remember { mutableStateOf(true) }
    // The initial state is false, so the header bar animates in the first time it is shown instead
    // of appearing already visible.
    val bottomBarVisibility = remember { MutableTransitionState(false) }
    // Resets to true whenever the selected feature changes, so a bar hidden by one feature's sheet
    // comes back for the next feature.
    LaunchedEffect(state.selectedFeature) {
        showBottomBar.value = true
    }
    // All three conditions must hold. A visible sheet that is Collapsed hides the bar even when
    // showBottomBar is true, and so does showBottomBar being false.
    bottomBarVisibility.targetState = state.isSheetVisible &&
        sheetState.currentValue != BottomSheetValue.Collapsed &&
        showBottomBar.value
    Scaffold(
        bottomBar = {
            AnimatedVisibility(visibleState = bottomBarVisibility) {
                // The header follows the selected feature; FeatureSheetHeader makes the choice.
                FeatureSheetHeader(state.selectedFeature)
            }
        },
    ) { innerPadding ->
        MapsContent(
            state = state,
            contentPadding = sheetPadding.value,
            onOpenSearch = onOpenSearch,
            onClearSearch = onClearSearch,
            onSelectMapFeature = onSelectMapFeature,
            onOpenAiTripIntro = onOpenAiTripIntro,
        )
    }
}

@Composable
fun MapsContent(
    state: MapsState,
    contentPadding: PaddingValues,
    onOpenSearch: () -> Unit,
    onClearSearch: () -> Unit,
    onSelectMapFeature: (MapFeature) -> Unit,
    onOpenAiTripIntro: () -> Unit,
) {
    // Children draw in order: the map first, then the button row at the bottom, then the search
    // column on top.
    Box(modifier = Modifier.fillMaxSize()) {
        val screenPadding = LocalDimensions.current.screenPadding
        // matchParentSize sizes the map to the Box without adding to the Box's own measured size.
        SectionMap("maps_section_map", Modifier.matchParentSize(), contentPadding)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.End,
        ) {
            // The weighted Spacer takes the free width and pushes the buttons to the end of the
            // row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
            ) {
                Spacer(Modifier.weight(1f))
                // The AI trip button and its trailing spacer are added together, so the gaps
                // between buttons stay even with or without it.
                if (state.isAiTripEnabled) {
                    // Every button's bottom padding is the sheet padding plus one spacing unit,
                    // which keeps the buttons above the peeking sheet and moves them when the
                    // sheet hides.
                    MapIconButton(
                        iconRes = 2131232082,
                        onClick = onOpenAiTripIntro,
                        modifier = Modifier.padding(
                            bottom = contentPadding.calculateBottomPadding() + LocalDimensions.current.spacing,
                        ),
                    )
                    Spacer(Modifier.width(LocalDimensions.current.spacing))
                }
                MapLocationButton(
                    Modifier.padding(
                        bottom = contentPadding.calculateBottomPadding() + LocalDimensions.current.spacing,
                    ),
                )
                Spacer(Modifier.width(LocalDimensions.current.spacing))
                // Only this last button gets end padding, so the whole row keeps the screen margin
                // on the right.
                MapActionButton(
                    Modifier.padding(
                        end = screenPadding,
                        bottom = contentPadding.calculateBottomPadding() + LocalDimensions.current.spacing,
                    ),
                    "maps_section_map",
                )
            }
        }
        // This column draws after the map and buttons, so the search field and chips sit over the
        // top of the map.
        Column {
            MapsSearchField(
                state = state,
                onOpenSearch = onOpenSearch,
                onClearSearch = onClearSearch,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = screenPadding, top = screenPadding, end = screenPadding),
            )
            val features = state.features
            // When features is null the chip row is skipped, but the info banner below is still
            // shown.
            if (features != null) {
                MapFeatureChips(
                    features = features,
                    selectedFeature = state.selectedFeature,
                    onSelectMapFeature = onSelectMapFeature,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalDimensions.current.sectionSpacing),
                )
            }
            MapInfoBanner()
        }
    }
    MapsSectionEffects()
}

@Composable
fun MapFeatureChips(
    features: List<MapFeature>,
    selectedFeature: MapFeature,
    onSelectMapFeature: (MapFeature) -> Unit,
    modifier: Modifier,
) {
    ChipGroup(modifier, LocalDimensions.current.spacing) {
        // A chip is marked selected by equality with selectedFeature. If selectedFeature is not in
        // the list, no chip is highlighted. Each onClick lambda captures its own feature.
        features.forEach { feature ->
            FeatureChip(
                feature = feature,
                selected = feature == selectedFeature,
                onClick = { onSelectMapFeature(feature) },
            )
        }
    }
}

@Composable
fun MapsSearchField(
    state: MapsState,
    onOpenSearch: () -> Unit,
    onClearSearch: () -> Unit,
    modifier: Modifier,
) {
    Row(modifier = modifier) {
        Box(modifier = Modifier.weight(1f)) {
            val focusManager = LocalFocusManager.current
            // The field is read-only: focusing it opens the search screen
            InputField(
                value = state.searchText,
                label = stringResource(2131887476),
                onValueChange = {},
                modifier = Modifier
                    .elevatedSurface(CircleShape)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Focus is cleared before opening search. If the field stayed focused,
                            // the next tap would not change focus and onOpenSearch would not fire
                            // again.
                            focusManager.clearFocus()
                            onOpenSearch()
                        }
                    }
                    .testTag("maps_input"),
                readOnly = true,
                style = SearchTextFieldStyle,
                trailingIcon = clearSearchIcon(onClearSearch),
            )
        }
    }
}

@Composable
fun FeatureStatusContent(
    status: FeatureStatus,
    selectedFeature: MapFeature,
    onClick: () -> Unit,
) {
    // Five POI statuses map to PoiCategoryContent with the matching category and the shared
    // onClick. The other statuses show placeholders.
    when (status) {
        GasStations -> PoiCategoryContent(PoiCategory.GasStations, onClick)
        PaidParking -> PoiCategoryContent(PoiCategory.PaidParking, onClick)
        Restaurants -> PoiCategoryContent(PoiCategory.Restaurants, onClick)
        Hotels -> PoiCategoryContent(PoiCategory.Hotels, onClick)
        Chargers -> PoiCategoryContent(PoiCategory.Chargers, onClick)
        Loading -> LoadingPlaceholder()
        Failure -> ErrorPlaceholder("maps_section_map")
        Unavailable -> UnavailablePlaceholder()
        ServicePartners -> PoiCategoryContent(PoiCategory.ServicePartners, onClick)
        NoResults -> {
            // The empty-result message depends on the selected feature. Chargers and Restaurants
            // each have their own string, and every other feature uses the third.
            val textRes = when (selectedFeature) {
                Chargers -> 2131887311
                Restaurants -> 2131887410
                else -> 2131887382
            }
            NoResultsPlaceholder(textRes)
        }
    }
}

@Composable
fun FeatureSheetContent(
    feature: MapFeature,
    sheetValue: BottomSheetValue,
    onItemSelected: (String) -> Unit,
    onItemAction: (String) -> Unit,
    showBottomBar: MutableState<Boolean>,
    sheetState: BottomSheetState,
) {
    // Overview and SearchResults receive the MutableState itself. The other sheets receive a
    // setter lambda for it. GasStations and FuelStations share one sheet, and Parking and
    // PaidParking share another.
    when (feature) {
        Overview -> OverviewSheet(onItemSelected, onItemAction, showBottomBar)
        SearchResults -> SearchResultsSheet(showBottomBar, sheetValue, onItemSelected, onItemAction, sheetState)
        GasStations, FuelStations -> GasStationsSheet(
            "maps_section_map",
            sheetValue,
            onItemSelected,
            onItemAction,
            { showBottomBar.value = it },
        )
        Parking, PaidParking -> ParkingSheet(
            "maps_section_map",
            sheetValue,
            onItemSelected,
            onItemAction,
            { showBottomBar.value = it },
        )
        Restaurants -> RestaurantsSheet(
            "maps_section_map",
            sheetValue,
            onItemSelected,
            onItemAction,
            { showBottomBar.value = it },
        )
        Chargers -> ChargersSheet(
            "maps_section_map",
            sheetValue,
            onItemSelected,
            onItemAction,
            { showBottomBar.value = it },
        )
        ServicePartners -> ServicePartnersSheet(
            "maps_section_map",
            sheetValue,
            onItemSelected,
            onItemAction,
            { showBottomBar.value = it },
        )
        // Hotels renders no sheet content.
        Hotels -> {}
    }
}

@Composable
fun FeatureSheetHeader(feature: MapFeature) {
    // Hotels gets no header, Overview and SearchResults have their own, and every other feature
    // falls through to the generic FeatureHeader.
    when (feature) {
        Overview -> OverviewHeader()
        SearchResults -> SearchResultsHeader()
        Hotels -> {}
        else -> FeatureHeader(feature)
    }
}

@Composable
fun FeatureHeader(feature: MapFeature) {
    // The title and icon are passed as composable lambdas, so SheetHeader decides where each is
    // placed.
    SheetHeader(
        "maps_section_map",
        { FeatureTitle(feature) },
        { FeatureIcon(feature) },
    )
}
