/*
 * Data for the details section. Each boolean flag decides whether a section, call to action or
 * modal is shown next to the data it would display.
 */
package app.dalmeto.presentation

internal data class Details(
    val connectorGroups: List<ConnectorGroup>,
    val showAuthenticationOptions: Boolean,
    val authenticationOptions: List<AuthenticationOption>,
    val showAddress: Boolean,
    val address: DisplayAddress,
    val showHowChargingWorksModal: Boolean,
    val showLoyaltyProgramInformationModal: Boolean,
    val showOpeningHours: Boolean,
    val showLoyaltyProgram: Boolean,
    val loyaltyProgram: LoyaltyProgram,
    val openingHours: OpeningHours,
    val showElli: Boolean,
    val showSeePlansCta: Boolean,
)
