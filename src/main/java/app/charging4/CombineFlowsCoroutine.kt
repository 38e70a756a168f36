/*
 * Keeps the charging-plan screen state in step with subscription status and market configuration.
 * Both provider flows come through FlowHelper and are combined into pairs. For each pair, the code
 * reads the view model's current ChargingPlanUiState and derives the loading flags, the plan flow,
 * the card items and which rows are enabled, then writes back a copy.
 */
package app.charging4

import app.action3.FlowHelper
import app.flow3.Loading
import app.flow3.SuccessResult
import app.zensania.ProductFlag
import app.zensania.SubscriptionFlowProvider
import app.zensania.MarketConfigFlowProvider
import app.ui9.ScreenHelpers

suspend fun combineFlowsCoroutine(
    subscriptionFlowProvider: SubscriptionFlowProvider,
    marketConfigProvider: MarketConfigFlowProvider,
    viewModel: ChargingPlanViewModel,
) {
    val subscriptionStatus = FlowHelper.invoke(subscriptionFlowProvider)
    val marketConfiguration = FlowHelper.invoke(marketConfigProvider)
    // combine waits until both flows have emitted once, then pairs their latest values;
    // collectLatest cancels an unfinished update when a newer pair arrives.
    subscriptionStatus.combine(marketConfiguration, ::Pair).collectLatest {
        val subscriptionState = it.first
        val marketConfigState = it.second
        val currentState = viewModel.getState() as ChargingPlanUiState
        val stringResource = viewModel.resources
        // Values are taken only from SuccessResult; a Loading or any other result gives null here.
        val subscriptionStatus: SubscriptionStatus? = (subscriptionState as? SuccessResult<*>)?.value
        val marketConfig: MarketConfig? = (marketConfigState as? SuccessResult<*>)?.value
        val isMarketEnabled = marketConfig?.isEnabled ?: false
        val isSubscribedSuccessfully = subscriptionStatus.isActive()
        // A null status also selects SubscribeFlow.
        val planFlow =
            if (subscriptionStatus?.flag is ProductFlag)
                ChargingPlanFlow.SubscribeManagementFlow else ChargingPlanFlow.SubscribeFlow
        val cardItems = ScreenHelpers
            .buildZensaniaItems(stringResource, subscriptionStatus)
        // Example: with an active subscription and market configuration still loading, payment
        // methods and invoices are enabled but coupons are not, because isMarketEnabled falls back
        // to false.
        val rowItems = currentState
            .rowItems
            .map { item ->
                when (item) {
                    is PaymentMethodsMenuItem -> item.copy(
                        isEnabled = isSubscribedSuccessfully,
                    )

                    is InvoicesMenuItem -> item.copy(
                        isEnabled = isSubscribedSuccessfully,
                    )

                    is CouponsMenuItem -> item.copy(
                        isEnabled = isSubscribedSuccessfully && isMarketEnabled,
                    )

                    else -> item
                }
            }
        viewModel.setState(
            currentState.copy(
                isSubscriptionStatusLoading = subscriptionState is Loading,
                isMarketConfigurationLoading = marketConfigState is Loading,
                chargingPlanFlow = planFlow,
                cardItems = cardItems,
                rowItems = rowItems
            )
        )
    }
}
