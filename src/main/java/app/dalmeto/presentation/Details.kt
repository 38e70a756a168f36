package app.dalmeto.presentation

/**
 * Details section state; each show flag gates its matching section or modal.
 */
internal data class Details(
    val connectorGroups: List<ConnectorGroup>,
    val showAuthenticationOptions: Boolean,
    val authenticationOptions: List<PaymentOption>,
    val showAddress: Boolean,
    val address: Direction,
    val showHowChargingWorksModal: Boolean,
    val showLoyaltyProgramInformationModal: Boolean,
    val showOpeningHours: Boolean,
    val showLoyaltyProgram: Boolean,
    val loyaltyProgram: PaymentOptionType,
    val openingHours: PaymentType,
    val showElli: Boolean,
    val showSeePlansCta: Boolean,
)
