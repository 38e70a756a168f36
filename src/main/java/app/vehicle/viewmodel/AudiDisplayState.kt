package app.vehicle.viewmodel

/** How the contract screen offers the brand's own contract: an upsell or the inactive toggle. */
enum class AudiDisplayState {
    UpsellCta,
    InactiveAudiToggle,
}
