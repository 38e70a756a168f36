@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.garage.GarageState
import app.screens.VehicleId
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.vehicle.ui.VehicleImages

// The demo garage's parts (DemoRoute.kt's DemoContent).

/** The demo garage's pull-to-sync state: [idle] is the sync's running flag, [onSync] starts one. */
@Composable
fun rememberSliderState(idle: Boolean, onSync: () -> Unit): PullRefreshState = rememberPullRefreshState(idle, onSync)

/** The demo garage's top bar: the app's name as the headline. */
@Composable
fun DemoTopBar() {
    Box(Modifier.statusBarsPadding()) { TitleText() }
}

/** The demo garage's foot: add the user's own car (leaving the demo), or leave the demo. */
@Composable
fun DemoBottomBar(onExitDemo: () -> Unit, onAddVehicleAndExitDemo: () -> Unit) {
    Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(LocalDimensions.current.padding)) {
        PrimaryButton(fillMaxWidth = true, text = stringResource(app.R.string.garage_add_car), onClick = onAddVehicleAndExitDemo,
            modifier = Modifier.testTag("demo_add_vehicle"))
        SecondaryButton(fillMaxWidth = true, text = stringResource(app.R.string.back), onClick = onExitDemo,
            modifier = Modifier.padding(top = LocalDimensions.current.padding).testTag("demo_exit"))
    }
}

/**
 * The demo vehicles, one a page (render and name; tapping one picks it as the chosen car); pulling down syncs them through
 * [syncState].
 */
@Composable
fun DemoSlider(state: GarageState, syncState: PullRefreshState, onVehicleSelect: (VehicleId) -> Unit) {
    val cards = state.vehicleCards
    val pagerState = rememberPagerState { cards.size }
    Box(Modifier.fillMaxSize().pullRefresh(syncState)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val card = cards[page]
            Column(
                Modifier.fillMaxWidth().padding(LocalDimensions.current.padding).clickable { onVehicleSelect(card.id) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VehicleImages.showVehicleContent(modifier = Modifier.fillMaxWidth(), render = card.render)
                Text(text = card.vehicleName, style = LocalTypography.current.titleMedium)
                Text(text = card.state, style = LocalTypography.current.bodyMedium)
            }
        }
        PullRefreshIndicator(state.isRefreshing, syncState, Modifier.align(Alignment.TopCenter))
    }
}
