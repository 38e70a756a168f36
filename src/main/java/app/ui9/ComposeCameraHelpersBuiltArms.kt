@file:JvmName("ComposeCameraHelpersKt")
// The part of ComposeCameraHelpers.kt (left out of the build) that the start needs: the Zensania legal
// notice screen (ChargeStatements' zensaniaLegalNotice route), copied; its view model's state read as its LinksState.
package app.ui9

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.ui4.ChargingScreenLambda
import app.batterycharging.Link
import app.charging4.LinksState
import app.charging4.onBack
import app.charging4.onLink
import app.batterycharging.ZensaNiaScreens
import app.batterycharging.ZensaniaLegalNoticeViewModel
import app.ui10.BindLifecycle
import org.koin.androidx.compose.koinViewModel

@Composable
fun LegalNoticeScreen() {
    val viewModel = koinViewModel<ZensaniaLegalNoticeViewModel>()
    viewModel.BindLifecycle()
    val state = viewModel.readState.collectAsState()

    val onBack = viewModel::onBack
    val onLink = viewModel::onLink

    LegalNoticeContent(state = state.value as LinksState, onBack = onBack, onLink = onLink)
}

@Composable
fun LegalNoticeContent(
    state: LinksState,
    onBack: () -> kotlin.Unit,
    onLink: (Link) -> kotlin.Unit
) {
    Scaffold(
        topBar = {
            ZensaNiaScreens(
                onBack = onBack
            )
        }
    ) { padding ->
        ChargingScreenLambda(state = state, onLink = onLink)
    }
}
