/*
 * Implements ScreenRenderer as a stateless singleton object, so each slot call is a pure
 * pass-through with no shared state and no required call order. Slots that take a (ConsentRoute)
 * -> Unit lambda hand it on as onAction or routeNav. The sheet, list and dialog slots take an
 * ActionRouter instead and pass that on.
 */
package app.ui7

import androidx.compose.runtime.Composable
import app.di.modules4.ScreenRenderer
import billing.address.BillingAddressUiState
import ui.loadingcontent.LoadingContentState
import app.tariff.TariffUpgradeFollowUpSuccessState
import coupons.presentation.ActionRouter
import carddelivery.CardDeliveryAddressUiState
import app.tariff3.TariffCommonContentUiState
import app.ui9.BillingAddressContent
import app.ui9.DeliveryScreenContent
import app.ui9.LoadingStateContent
import app.ui9.reportScaffold
import app.ui9.UiStateHost
import app.screens2.TariffComponents
import app.screens2.ShareAndTariffScreens

/**
 * Default renderer: each slot delegates its state and event handler to the matching composable.
 */
object ConsentComponentRenderer : ScreenRenderer {
    @Composable
    override fun RenderTopBar(
        uiState: BillingAddressUiState,
        event: (ConsentRoute) -> Unit,
    ) {
        BillingAddressContent(
            contentState = uiState,
            onAction = event,
        )
    }

    @Composable
    override fun RenderBody(
        uiState: LoadingContentState,
        event: (ConsentRoute) -> Unit,
    ) {
        // Calls the same composable with the same arguments as RenderContent, so both slots show
        // identical output for a given state.
        TariffComponents.Screen(contentState = uiState, routeNav = event)
    }

    @Composable
    override fun RenderContent(
        uiState: LoadingContentState,
        event: (ConsentRoute) -> Unit,
    ) {
        TariffComponents.Screen(contentState = uiState, routeNav = event)
    }

    @Composable
    override fun RenderDialog(
        contentState: TariffUpgradeFollowUpSuccessState,
        callSuccess: ActionRouter,
    ) {
        // The state goes in positionally and only the router is named, as onAction.
        ShareAndTariffScreens.TariffSuccessContent(contentState, onAction = callSuccess)
    }

    @Composable
    override fun RenderHeader(
        uiState: LoadingContentState,
        event: (ConsentRoute) -> Unit,
    ) {
        // The header uses reportScaffold, unlike the other LoadingContentState slots, which use
        // TariffComponents.Screen or LoadingStateContent.
        reportScaffold(contentState = uiState, routeNav = event)
    }

    @Composable
    override fun RenderFooter(
        uiState: LoadingContentState,
        event: (ConsentRoute) -> Unit,
    ) {
        // Shares LoadingStateContent with RenderOverlay, so a change to that composable affects
        // both slots.
        LoadingStateContent(contentState = uiState, routeNav = event)
    }

    @Composable
    override fun RenderSheet(
        uiState: CardDeliveryAddressUiState,
        event: ActionRouter,
    ) {
        DeliveryScreenContent(uiState = uiState, onAction = event)
    }

    @Composable
    override fun RenderList(
        uiState: TariffCommonContentUiState,
        event: ActionRouter,
    ) {
        // The ActionRouter is passed under the parameter name spacing, so renderScreen gets the
        // handler through that argument.
        UiStateHost.renderScreen(contentState = uiState, spacing = event)
    }

    @Composable
    override fun RenderOverlay(
        uiState: LoadingContentState,
        event: (ConsentRoute) -> Unit,
    ) {
        LoadingStateContent(contentState = uiState, routeNav = event)
    }
}
