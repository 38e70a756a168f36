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
    val cancelingPairingPrivorio: Boolean,
    val pairedPrivorioId: String?
)
