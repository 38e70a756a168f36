@file:JvmName("PaymentFlowScreens")
@file:JvmMultifileClass
package app.ui10

import app.theme2.LocalSemanticColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.compose.NavHost
import app.charging2.LazyProvider
import app.compose3.rememberViewModelNavigator
import app.compose3.callback
import app.compose3.navigation
import app.compose3.rememberNavController
import app.compose3.rememberRouter
import app.di.modules3.ActionFactory
import app.di.modules4.ZendaVoNavGraph
import app.di.modules4.ModuleLambda
import app.di.modules4.TariffUpgradeNavGraph
import coupons.presentation.ActionRouter

/**
 * Payment flow: navigation host starting at the overview.
 * [s] is the tariff id the flow is for: both graphs take it as a String (TariffUpgradeNavGraph's tariffId,
 * ZendaVoNavGraph's fifth argument), so it must be given.
 */
@Composable
fun paymentFlowScreen(s: String?) {
    checkNotNull(s) { "paymentFlowScreen needs a tariff id" }
    val navigator = rememberViewModelNavigator("PaymentFlowScreen")
    val onOverview = navigator.navigation(remember { ModuleLambda(13) })
    val onNavigate = navigator.rememberRouter()
    val openUrl = navigator.callback(remember { ActionFactory(20) })
    val navigationAction = remember { ActionFactory(21) }
    // Created anew on every composition, not remembered
    val actionRouter = ActionRouter(navigator, 8)

    val tariffState = rememberSaveable(init = remember { LazyProvider(15) })
    val clickableState = rememberSaveable(init = remember { LazyProvider(16) })
    val dismissState = rememberSaveable(init = remember { LazyProvider(17) })
    val color = LocalSemanticColors.current.background
    // This graph is rebuilt only when s, the background color or one of the saved states changes.
    // ZendaVoNavGraph takes it as a key in turn.
    val tariffUpgradeGraph = remember(
        s,
        color,
        tariffState,
        clickableState,
        dismissState
    ) {
        TariffUpgradeNavGraph(s, color, tariffState, clickableState, dismissState)
    }

    val navController = navigator.rememberNavController()
    // actionRouter is built anew on each composition and is a key here, so this graph is rebuilt
    // whenever the screen recomposes. navigationAction is not a key, but it is remembered with no
    // keys and stays the same.
    val tariffNavGraph = remember(
        s, onOverview, openUrl, onNavigate, tariffUpgradeGraph, navigator, actionRouter
    ) {
        ZendaVoNavGraph(
            tariffUpgradeGraph,
            navigator,
            navigationAction,
            actionRouter,
            s,
            onOverview,
            openUrl,
            onNavigate
        )
    }
    NavHost(navController, "/overview", builder = tariffNavGraph)
}
