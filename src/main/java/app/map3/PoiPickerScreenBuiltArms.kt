@file:JvmName("PoiPickerScreenKt")

package app.map3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.climate5.ConnectorState as PoiPickerState
import app.climate5.ClimateViewModel as PoiPickerViewModel
import app.climate5.onGoBack
import app.climate5.showSheet
import app.climate5.value
import app.compose2.hide
import app.compose2.rememberBottomSheetState
import app.compose2.show
import app.compose2.targetValue
import app.lifecycle.ObserveLifecycle
import app.textfield.BackArrowHandler
import app.textfield.SwitchState as BottomSheetValue
import app.textfield.TextFieldCore
import app.ui9.tagModifier
import org.koin.androidx.compose.koinViewModel

/*
 * The part of PoiPickerScreen.kt that the start reaches (app.navigation4.ExtraComposableScreenRoutes calls
 * PoiPickerRoute): the route, its content and its top bar. PoiPickerScreen.kt is left out of the build: its
 * PoiPickerByType, which nobody calls, picks per-category maps (app.ui9.EvStationMap, StationServiceMap,
 * FcrServiceMap, ServiceMap, app.mapview.OtherPoiMap) over categories (EV_STATION, FCR_STATION, ...) that exist
 * nowhere. The view model is ClimateViewModel (the POI picker map's, di41 definition 24), its state ConnectorState;
 * the bottom sheet's value is app.textfield.SwitchState. The bottom bar, map controls and sheet are in PoiPickerParts.kt.
 */

// Height passed to the bottom sheet state and used as the initial peek height
val TopBarHeight = 102.dp

/**
 * Composable that renders the POI picker screen
 * Handles view model creation, state collection, and layout
 */
@Composable
fun PoiPickerRoute() {
    // Get the view model for this screen
    val viewModel: PoiPickerViewModel = koinViewModel()
    // Ties the view model to this screen's lifecycle events.
    viewModel.ObserveLifecycle()
    // Collect state from the view model
    val state by viewModel.readState.collectAsState()

    PoiPickerContent(
        state = state as PoiPickerState,
        onGoBack = viewModel::onGoBack,
    )
}

/**
 * Core content composable for the POI picker screen
 * Drives the bottom sheet and the visibility of the top and bottom bars
 */
@Composable
fun PoiPickerContent(
    state: PoiPickerState,
    onGoBack: () -> Unit,
) {
    // The sheet starts hidden, with TopBarHeight passed twice and both trailing sizes zero.
    val sheetState = rememberBottomSheetState(BottomSheetValue.Hidden, TopBarHeight, TopBarHeight, 0.dp, 0.dp)
    // Shared by the map controls and the sheet, which both read and may change the peek height.
    val sheetPeekHeight = remember { mutableStateOf(TopBarHeight) }

    // Keyed on showSheet, so show or hide runs once per change rather than on every recomposition.
    LaunchedEffect(state.showSheet) {
        if (state.showSheet) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Last known sheet position, kept while the sheet has no target value
    val sheetValue = remember { mutableStateOf(BottomSheetValue.Hidden) }
    // targetValue can be null, so the last non-null value is kept; without this the bar and map
    // logic would see a missing position as a change.
    sheetState.targetValue?.let { sheetValue.value = it }

    // Seeded with showSheet so the first frame matches the state with no entry animation.
    val bottomBarVisibility = remember { MutableTransitionState(state.showSheet) }
    // The bottom bar shows only while the sheet is requested and not collapsed; Hidden, Expanded
    // or FullHeight all count as not collapsed.
    bottomBarVisibility.targetState = state.showSheet && sheetValue.value != BottomSheetValue.Collapsed

    // The top bar hides while the sheet covers the full height or has no target value
    val topBarVisibility = remember { MutableTransitionState(true) }
    // A null target value counts the same as FullHeight here, so the top bar also hides while the
    // sheet has no settled target.
    topBarVisibility.targetState = !listOf(BottomSheetValue.FullHeight, null).contains(sheetState.targetValue)

    Scaffold(
        topBar = {
            AnimatedVisibility(visibleState = topBarVisibility) {
                PoiPickerTopBar(state, onGoBack, Modifier)
            }
        },
        bottomBar = {
            AnimatedVisibility(visibleState = bottomBarVisibility) {
                PoiPickerBottomBar(state)
            }
        },
        floatingActionButton = {
            PoiPickerMapControls(sheetPeekHeight, topBarVisibility)
        },
        content = {
            PoiPickerSheet(sheetState, sheetPeekHeight, state, sheetValue)
        },
    )
}

/**
 * Top bar component for the POI picker screen
 * Read-only search field with a back arrow
 */
@Composable
fun PoiPickerTopBar(
    state: PoiPickerState,
    onGoBack: () -> Unit,
    modifier: Modifier,
) {
    val focusManager = LocalFocusManager.current
    TextFieldCore(
        value = state.value,
        placeholder = stringResource(R.string.map_search_address_hint),
        onBackClick = BackArrowHandler(onGoBack),
        modifier = modifier
            .onFocusChanged { if (it.isFocused) focusManager.clearFocus() }
            .tagModifier(R.string.map_search_address_hint),
        onValueChange = {},
        showBack = true,
    )
}
