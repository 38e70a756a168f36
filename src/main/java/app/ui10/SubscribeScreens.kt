/*
 * Builds a subscription flow as a navigation host that opens at the tariff selection route, and
 * renders a model card as a list item. The flow screen keeps two lazily provided view-model
 * holders across recompositions and saved state. It wraps numbered StateAction calls on those
 * holders, plus navigation lambdas and a router, into handlers through one navigator. It then
 * bundles all of them into a TariffNavGraph that is rebuilt only when one of its keys changes. The
 * model card becomes clickable only when a handler is given.
 */
@file:JvmName("SubscribeScreens")
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import app.charging2.LazyProvider
import app.actions.ActionLambda
import app.contact.ListItem
import app.compose3.rememberViewModelNavigator
import app.compose3.callback
import app.compose3.navigation
import app.compose3.rememberNavController
import app.compose3.rememberRouter
import app.di.modules3.ActionFactory
import app.di.modules4.ModuleLambda
import app.di.modules4.SuccessCallback
import app.di.modules4.TariffNavGraph
import app.flow.StateAction
import app.contact.HeaderSpec
import app.koin2.HomeComposeLambda
import coupons.presentation.ActionRouter

/**
 * Subscription flow: navigation host starting at the tariff selection.
 */
@Composable
fun subscribeFlowScreen(s: String?, onSuccess: (Any?) -> Unit) {
    // Every callback, navigation wrapper, router and nav controller below comes from this one
    // navigator, so they all route through the same instance.
    val navigator = rememberViewModelNavigator("SubscribeFlowScreen")
    val tariffViewModel = rememberSaveable(init = remember { LazyProvider(13) })
    val purchaseViewModel = rememberSaveable(init = remember { LazyProvider(14) })
    // Each StateAction pairs a holder with an action number, and navigator.callback turns it into
    // a handler. The tariff holder uses numbers 1 to 4 and 6 to 8, and the purchase holder uses 5.
    val onBackClick = navigator.callback(remember(tariffViewModel) { StateAction(tariffViewModel, 1) })
    val onTariffSelect = navigator.navigation(remember { ModuleLambda(0) })
    val onTariffEdit = navigator.callback(remember(tariffViewModel) { StateAction(tariffViewModel, 2) })
    val onTariffUpgrade = navigator.callback(remember(tariffViewModel) { StateAction(tariffViewModel, 3) })
    val onComplete = navigator.callback(remember(tariffViewModel) { StateAction(tariffViewModel, 4) })
    val error = navigator.callback(remember(purchaseViewModel) { StateAction(purchaseViewModel, 5) })
    // Captures the caller's onSuccess together with the tariff holder, so it is recreated when
    // either of them changes.
    val onError = navigator.navigation(
        remember(onSuccess, tariffViewModel) { SuccessCallback(onSuccess, tariffViewModel, 0) }
    )
    val onNavigate = navigator.rememberRouter()
    val updateUiState = navigator.callback(remember { ActionFactory(18) })
    // Remembered without keys and left out of the graph's key list, so the graph keeps the first
    // instance.
    val navigationAction = remember { ActionFactory(19) }
    // Created anew on every composition, not remembered
    val actionRouter = ActionRouter(navigator, 8)
    val onOfferSelect = navigator.navigation(remember { ModuleLambda(10) })
    val onDetailsSelect = navigator.navigation(remember { ModuleLambda(11) })
    val onSummarySelect = navigator.navigation(remember { ModuleLambda(12) })
    val onTariffConfirm = navigator.callback(remember(tariffViewModel) { StateAction(tariffViewModel, 6) })
    val onTariffCancel = navigator.callback(remember(tariffViewModel) { StateAction(tariffViewModel, 7) })
    val onTariffRetry = navigator.callback(remember(tariffViewModel) { StateAction(tariffViewModel, 8) })
    val navController = navigator.rememberNavController()

    // The graph builder is recomputed whenever any listed key changes, and navigationAction is
    // passed in without being one of these keys.
    val tariffNavGraph = remember(
        s,
        onBackClick,
        tariffViewModel,
        onTariffSelect,
        updateUiState,
        onNavigate,
        onTariffEdit,
        onTariffConfirm,
        onTariffUpgrade,
        onTariffCancel,
        onComplete,
        actionRouter,
        onTariffRetry,
        onError,
        error,
        onOfferSelect,
        onDetailsSelect,
        onSummarySelect,
        purchaseViewModel
    ) {
        TariffNavGraph(
            navigationAction,
            actionRouter,
            s,
            onBackClick,
            onTariffSelect,
            updateUiState,
            onNavigate,
            tariffViewModel,
            onTariffEdit,
            onTariffConfirm,
            onTariffUpgrade,
            onTariffCancel,
            onComplete,
            onTariffRetry,
            onError,
            error,
            onOfferSelect,
            onDetailsSelect,
            onSummarySelect,
            purchaseViewModel
        )
    }

    // The remembered graph supplies the destinations, and the host starts at the tariff selection
    // route.
    NavHost(navController, "/tariff_selection", builder = tariffNavGraph)
}

@Composable
fun modelCard(model: HeaderSpec, modifier: Modifier, onClick: ((HeaderSpec) -> Unit)? = null) {
    // Keeps the caller's modifier unchanged when no handler is given.
    var clickModifier = modifier
    // Only clickable when a click handler is given
    if (onClick != null) {
        // Keyed on handler and model, so the click lambda stays stable across recompositions and
        // always passes this card's current model.
        val onModelClick = remember(onClick, model) { { onClick(model) } }
        clickModifier = modifier.clickable(onClick = onModelClick)
    }
    // The clickable modifier goes to ListItem, while the content lambda receives the original
    // modifier.
    ListItem(
        clickModifier,
        content = rememberComposableLambda(
            -1329704682,
            true,
            HomeComposeLambda(
                24,
                modifier,
                model
            )
        )
    )
}
