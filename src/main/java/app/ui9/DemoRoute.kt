/*
 * Builds the demo garage screen. DemoScreen gets a GuestViewModel from Koin, collects its
 * readState flow and passes that snapshot, plus the view model's handlers, to the stateless
 * DemoContent. DemoContent lays out a Scaffold with a top bar, a bottom bar and the slider body.
 * TitleText and ActionSurface are small shared pieces: a full-width app-name headline, and a
 * full-width Button whose body is drawn by ActionContent.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.ui9

import app.screens2.ItemListSection.ActionContent
import app.theme2.LocalSpacing
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.components.Button
import androidx.compose.material3.Text
import app.design.str
import app.render.Render
import app.garage.GarageState
import app.garage.GuestViewModel
import app.garage.onExitDemo
import app.garage.onAddVehicleAndExitDemo
import app.garage.onVehicleSelect
import app.screens.VehicleId
import app.ui10.ViewModelBinder
import app.state5.Listener
import org.koin.androidx.compose.koinViewModel

@Composable
fun DemoScreen() {
    // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model rather than creating a new one.
    val viewModel = koinViewModel<GuestViewModel>()
    ViewModelBinder.bind(viewModel)
    // collectAsState recomposes this screen each time readState emits, and the by delegate always
    // reads the latest GarageState.
    val state by viewModel.readState.collectAsState()

    DemoContent(
        state = state,
        onExitDemo = viewModel::onExitDemo,
        onAddVehicleAndExitDemo = viewModel::onAddVehicleAndExitDemo,
        onVehicleSelect = viewModel::onVehicleSelect,
        onRefresh = viewModel::onRefresh,
    )
}

@Composable
fun DemoContent(
    state: GarageState,
    onExitDemo: () -> Unit,
    onAddVehicleAndExitDemo: () -> Unit,
    onVehicleSelect: (VehicleId) -> Unit,
    onRefresh: () -> Unit,
) {
    // The slider state is built from state.isRefreshing and the onRefresh handler, and only
    // DemoSlider uses it.
    val syncState = rememberSliderState(idle = state.isRefreshing, onSync = onRefresh)

    Scaffold(
        topBar = {
            DemoTopBar()
        },
        bottomBar = {
            DemoBottomBar(onExitDemo = onExitDemo, onAddVehicleAndExitDemo = onAddVehicleAndExitDemo)
        },
    ) { contentPadding ->
        Box(Modifier.padding(contentPadding)) {
            DemoSlider(state = state, syncState = syncState, onVehicleSelect = onVehicleSelect)
        }
    }
}

@Composable
fun TitleText() {
    // Padding is applied in two steps from the theme spacing: extraLarge above, then large on the
    // left and right.
    Text(
        text = app.R.string.app_name.str(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalSpacing.current.extraLarge)
            .padding(horizontal = LocalSpacing.current.large),
        style = LocalTypography.current.headlineMedium,
    )
}

/**
 * enabled goes both to Button and to ActionContent, so the content can match the button's state,
 * and fillMaxWidth is always appended to the caller's modifier.
 */
@Composable
fun ActionSurface(
    modifier: Modifier = Modifier,
    text: String?,
    render: Render?,
    enabled: Boolean,
    onClick: () -> Unit,
) = Button(
    modifier = modifier.fillMaxWidth(),
    onClick = onClick,
    enabled = enabled,
) {
    ActionContent(render = render, text = text, enabled = enabled)
}
