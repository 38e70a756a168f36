@file:JvmName("PrivorioScreensKt")
@file:OptIn(KoinInternalApi::class)
package app.ui10

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.climate3.ChargingLimitState
import app.climate3.ClimatePlanListViewModel
import app.climate3.onDecreaseLimit
import app.climate3.onGoBack
import app.climate3.onIncreaseLimit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import lorderia.OnLordeRiaUpdate
import lorderia.PrivorioChangeNameViewModel
import lorderia.ViewModelFactory as ChangeNameViewModelFactory
import app.ui9.BackHandler
import app.ui9.viewModelCreationExtras
import app.viewmodel7.LordeRiaStatus
import org.koin.compose.currentKoinScope as rememberScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel as getViewModel

/*
 * What callers build of PrivorioScreens.kt (left out of the build: its ChangeNameScreen reads a rename state,
 * view model dependencies and a brand screen that exist nowhere). LimitScreen, the charging limit settings route
 * (app.navigation4 ScreenRoute SCREEN_18, chargingLimitSettings), copied over the real Koin API (the file's
 * koin.compose.rememberScope = org.koin.compose.currentKoinScope, getViewModel = org.koin.viewmodel
 * resolveViewModel); it is not the chargingLimit route's ChargeLimitRoute (app.ui9: ChargeLimitViewModel with save
 * and battery care mode), but the plain limit of ClimatePlanListViewModel (50 to 100 in steps of 1). ChangeNameScreen
 * (app.charging.navigation StateContent's rename destination): the original's rename screen's content and events
 * (ChargeSettingsUiState, ViewModelDependencies, the WallboxesUi's PrivorioChangeNameScreen) exist nowhere: it is
 * written here over lorderia's PrivorioChangeNameViewModel and its own state and events.
 */

@Composable
fun LimitScreen(){
    val viewModelStoreOwner: ViewModelStoreOwner =
        LocalViewModelStoreOwner.current?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val creationExtras = viewModelStoreOwner.viewModelCreationExtras()
    val scope = rememberScope()
    val planListViewModel = getViewModel(
        ClimatePlanListViewModel::class, viewModelStoreOwner.viewModelStore, null, creationExtras, null, scope,
        null
    )
    // Called on every recomposition, so the view model is expected to tolerate repeated binding.
    ActiveLifecycleEffect(planListViewModel)
    val state: ChargingLimitState by planListViewModel.readState.collectAsState()
    LimitContent(state, planListViewModel::onIncreaseLimit, planListViewModel::onDecreaseLimit,planListViewModel::onGoBack )
}
@Composable
internal fun LimitContent(
    state: ChargingLimitState,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onGoBack: () -> Unit
) {
    BackHandler(onBack = onGoBack)
    // The top bar's back action and the system back press both route to the same onGoBack.
    Scaffold(topBar = { ChargingLimitTopBar {onGoBack()}}, content = {renderLimitContent(state,onIncrease, onDecrease)})
}

/**
 * privorioChangeName: the privorio's rename (PrivorioChangeNameViewModel, built by lorderia.ViewModelFactory from the
 * feature's service locator): the name field, the save button (enabled while the name differs from the saved one),
 * the error and success notes.
 */
@Composable
fun ChangeNameScreen(status: LordeRiaStatus) {
    val viewModel: PrivorioChangeNameViewModel = rememberViewModel { locator -> ChangeNameViewModelFactory(status)(locator) }
    val state by viewModel.state.collectAsState()
    Scaffold(topBar = { androidx.compose.material3.Text(stringResource(R.string.privorio_name_title), Modifier.padding(16.dp)) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            androidx.compose.material3.Text(stringResource(R.string.privorio_name_description))
            androidx.compose.material3.OutlinedTextField(
                value = state.lordeRia,
                onValueChange = { viewModel.onEvent(OnLordeRiaUpdate(it)) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
                label = { androidx.compose.material3.Text(stringResource(R.string.privorio_name_label)) },
                isError = state.isErrorVisible,
            )
            if (state.isErrorVisible) {
                androidx.compose.material3.Text(stringResource(R.string.invalid_privorio_name_message))
            }
            if (state.isSuccessVisible) {
                androidx.compose.material3.Text(stringResource(R.string.privorio_name_success_message))
            }
            androidx.compose.material3.Button(
                onClick = { viewModel.onEvent(lorderia.BraveLinState) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isCtaEnabled && !state.isLoading,
            ) {
                androidx.compose.material3.Text(stringResource(R.string.save))
            }
        }
    }
}
