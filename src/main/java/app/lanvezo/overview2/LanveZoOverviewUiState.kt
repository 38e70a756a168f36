/*
 * Groups the upsell action, promoted contract, contract list and target screen.
 */
package app.lanvezo.overview2

data class LanveZoOverviewUiState(
    val upsellCta: KeyStatus?,
    val promotedContract: LanveZoContract?,
    val contracts: List<LanveZoContract>,
    val screenToShow: TariffDetails,
)
