/*
 * Screen state for the charging plan, with three loading flags, a mock flag, the plan flow, cards
 * and rows.
 */
package app.charging4

import app.state5.Listener

data class ChargingPlanUiState(
    val isConsentLoading: Boolean,
    val isSubscriptionStatusLoading: Boolean,
    val isMarketConfigurationLoading: Boolean,
    val isMockEnvironment: Boolean,
    val chargingPlanFlow: ChargingPlanFlow,
    val cardItems: List<TitledValue>,
    val rowItems: List<ChargerItem>,
) : Listener {
    /**
     * Computed once per instance, and always false in a mock environment, e.g. all three flags
     * true with isMockEnvironment true still gives false.
     */
    val isLoading: Boolean =
        (isConsentLoading || isSubscriptionStatusLoading || isMarketConfigurationLoading) && !isMockEnvironment

    /**
     * Starts with everything loading, so isLoading stays true until all three flags are cleared or
     * mock is set.
     */
    constructor() : this(
        isConsentLoading = true,
        isSubscriptionStatusLoading = true,
        isMarketConfigurationLoading = true,
        isMockEnvironment = false,
        chargingPlanFlow = ChargingPlanFlow.SubscribeFlow,
        cardItems = emptyList(),
        rowItems = emptyList(),
    )
}
