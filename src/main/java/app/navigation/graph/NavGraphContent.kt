package app.navigation.graph

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.LambdaDispatcher
import app.compose3.UrlCallbackHandler
import app.compose3.UrlLauncherLambda
import app.di.modules4.BillingAddressRoute
import app.di.modules4.TariffDetailsRoute
import coupons.presentation.ActionRouter
import app.charging.navigation.StateContent
import tordelin.connection.ActionTask

/**
 * Builds the device navigation graph; every route wraps its content in a composable lambda marked
 * true with its own fixed key.
 */
class NavGraphContent(
    private val overviewViewModel: LambdaDispatcher,
    private val detailViewModel: LambdaDispatcher,
    private val deviceStore: MutableState<Any?>,
    private val navController: ActionTask,
    private val addViewModel: LambdaDispatcher,
    private val changeNameState: UrlCallbackHandler,
    private val settingsState: ActionRouter,
    private val changeAuthState: LambdaDispatcher,
    private val changeLocationState: ActionTask,
    private val firmwareState: LambdaDispatcher,
    private val firmwareUpdater: LambdaDispatcher,
    private val settingsSource: UrlCallbackHandler,
    private val nameStore: MutableState<Any?>,
    private val authModeStore: MutableState<Any?>,
    private val firmwareSource: UrlLauncherLambda
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Routes share deviceStore and navController, so overview, detail, settings, location and
     * firmware all read and change the same device state.
     */
    override operator fun invoke(builder: NavGraphBuilder) {
        builder.composable(
            "/overview",
            content = C0.f_2(OverviewContent(overviewViewModel, detailViewModel, 0), true, 601452534)
        )
        builder.composable(
            "/detail",
            content = C0.f_2(TariffDetailsRoute(deviceStore, navController, addViewModel, changeNameState, 2), true, 1105412895)
        )
        builder.composable(
            "/add",
            content = C0.f_2(BraveLinState(navController, settingsState, 0), true, 122419518)
        )
        // Settings uses the kind 0 constructor of ReorderableItemContent, which opens the settings
        // screen only while deviceStore holds a String.
        builder.composable(
            "/settings",
            content = C0.f_2(
                ReorderableItemContent(deviceStore, navController, changeAuthState, changeLocationState, firmwareState, firmwareUpdater, settingsSource),
                true,
                -860573859
            )
        )
        // The three StateContent routes differ only by store and selector: 1 for name, 2 for auth
        // mode, 3 for location, which reuses deviceStore.
        builder.composable(
            "/change_name",
            content = C0.f_2(StateContent(nameStore, navController, 1), true, -1843567236)
        )
        builder.composable(
            "/change_auth_mode",
            content = C0.f_2(StateContent(authModeStore, navController, 2), true, 1468406683)
        )
        builder.composable(
            "/change_location",
            content = C0.f_2(StateContent(deviceStore, navController, 3), true, 485413306)
        )
        builder.composable(
            "/firmware",
            content = C0.f_2(BillingAddressRoute(deviceStore, navController, firmwareSource, 2), true, -497580071)
        )
    }
}
