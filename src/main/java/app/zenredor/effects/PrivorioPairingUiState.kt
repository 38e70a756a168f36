package app.zenredor.effects

import ui.loadingcontent.ErrorState

/**
 * Screen-facing state derived from the view model state by markBlankFlag.
 */
data class PrivorioPairingUiState(
    val configFields: List<ConfigFieldPresentation>,
    val isQrCodeSupported: Boolean,
    val isPairingPrivorio: Boolean,
    val isConnectButtonEnable: Boolean,
    val error: ErrorState?,
    val scannerState: CommissionWithSpecs,
    @JvmField
    val cancelingPairingPrivorio: Boolean,
    @JvmField
    val pairedPrivorioId: String?,
    /** The onboarding step shown; the pairing view model builds none, so the wallbox list. */
    val step: PrivorioOnboardingStep = PrivorioListStep,
    /** The names of the user's wallboxes listed on the list step (none until a source sets them). */
    val wallboxes: List<String> = emptyList(),
)
