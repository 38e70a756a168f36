package app.compose6

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.map.search.ClearSearchCoroutine
import app.map.search.MapViewModel
import app.maps.ui.DefaultDrawerHeight
import app.maps.ui.MapBottomSheetLayout
import app.maps.ui.MinDrawerHeight
import app.textfield.SwitchState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import app.R

/**
 * The map tab (route `maps`) in its plain form, while the release's MapsSectionKt.MapsScreen stands over parts that
 * exist nowhere: the map screen's view model (app.map.search.MapViewModel) gives the search bar's title and whether
 * the AI trip is offered. The read-only search field opens the place search, its clear button clears the searched
 * place, the AI trip button opens the trip intro and back leaves the tab; each button goes through the view model's
 * events, which the screen turns into the app navigator's routes. Under the search bar the release's category chips
 * (MapFeatureChips, app/compose6/MapsSectionKtBuiltArms.kt): a chip's tap selects its feature as flow.FeatureSelector
 * does, and the map shows the category's places (the selected chargers with the charging filter's button, app.screens2
 * FilterRoute, as the release's chargers sheet shows it).
 */
@Composable
fun MapsTabScreen() {
    val viewModel = koinViewModel<MapViewModel>()
    val navigator = koinInject<Navigator>()
    val state by viewModel.readState.collectAsState()
    val mapKey = app.di32.MapsSettings.mapsSection.name
    val holder = koinInject<app.toggle.PreferenceStateHolder>()
    val places = koinInject<app.places.ChargerSource>(named(mapKey))
    val dismiss = koinInject<app.map.DismissAction>(named(mapKey))
    val feature by holder.readOnlyState.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel, navigator) {
        viewModel.events.collect { event ->
            when (event) {
                MapViewModel.Event.Search -> navigator.navigateTo(ActionKind.MapSearch)
                MapViewModel.Event.Close -> navigator.navigateUp()
                else -> {}
            }
        }
    }
    BackHandler(onBack = viewModel.closeEvent)
    Scaffold { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The map section's map (app.map2.MapScreen under "maps_section_map") under the search bar.
            app.map2.MapScreen("maps_section_map", Modifier.fillMaxSize(), androidx.compose.foundation.layout.PaddingValues())
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = state.title ?: stringResource(R.string.place_search_label),
                        modifier = Modifier
                            .weight(1f)
                            .clickable(onClick = viewModel.searchEvent)
                            .padding(vertical = 12.dp)
                            .testTag("maps_input"),
                    )
                    if (state.title != null) {
                        TextButton(onClick = {
                            viewModel.viewModelScope.launch(block = ClearSearchCoroutine(viewModel, null))
                        }) { Text("\u2715") }
                    }
                }
                MapFeatureChips(
                    features = MapFeatureCategories.keys.toList(),
                    selectedFeature = feature as? maps.MapFeature ?: maps.MapFeature.None,
                    onSelectMapFeature = { scope.launch { selectMapFeature(dismiss, holder, places, it) } },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                )
                if (feature == maps.MapFeature.Charger) {
                    app.screens2.FilterRoute(Modifier.align(Alignment.End).padding(top = 8.dp))
                }
                if (state.isAiTripEnabled && state.isAiTripAllowed) {
                    IconButton(onClick = { navigator.navigateTo(ActionKind.AiTripIntro) }, modifier = Modifier.testTag("maps_ai_trip")) {
                        Icon(painter = painterResource(R.drawable.ic_ai_trip), contentDescription = null)
                    }
                }
            }
            // The drawer that a searched place opens (MapEventCollector; the search bar names the place): the place's card,
            // app.maps.ui.MapScreen's sheet over its detail (app.places3.ChargeSessionStore), as the release's search
            // results sheet shows it
            if (state.showFeatureDrawer && state.title != null) {
                SearchedPlaceCard(Modifier.align(Alignment.BottomCenter))
            }
        }
    }
}

/** The searched place's card: the sheet, its header row above it. */
@Composable
fun SearchedPlaceCard(modifier: Modifier) {
    val sheet = app.compose2.rememberBottomSheetState(SwitchState.Default, MinDrawerHeight, DefaultDrawerHeight, 0.dp, 0.dp)
    Column(modifier = modifier) {
        // Its header row: the place's detail (route mapSearchDetail's, ChargeSessionManager), its name leading
        // to directions and its favourite button saving the place
        app.screens2.Screen()
        MapBottomSheetLayout(remember { mutableStateOf(true) }, SwitchState.Default, {}, {}, sheet)
    }
}

/**
 * Route mapSearchDetail: the place handed to the map (a service partner's or dealer's "show on map",
 * app.booking.MapSearchDetailAction, app.dealer.MapDetailAction) on the maps tab's map, its card over it; its sheet shows
 * a service partner's screen.
 */
@Composable
fun MapSearchDetailScreen() = Box(modifier = Modifier.fillMaxSize()) {
    app.map2.MapScreen("maps_section_map", Modifier.fillMaxSize(), androidx.compose.foundation.layout.PaddingValues())
    SearchedPlaceCard(Modifier.align(Alignment.BottomCenter))
}
