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
import app.navigation4.screenMissing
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
 * (app.charging.navigation StateContent's rename destination) throws: the rename screen's content and events
 * (ChargeSettingsUiState, ViewModelDependencies, the WallboxesUi's PrivorioChangeNameScreen) exist nowhere.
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

@Composable
fun ChangeNameScreen(status: LordeRiaStatus) {
    screenMissing("privorioChangeName")
}
