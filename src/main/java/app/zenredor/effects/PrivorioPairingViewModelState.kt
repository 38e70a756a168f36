/*
 * Mutable screen state behind the view model's flow; uiState exposes it only after passing it
 * through markBlankFlag.
 */
package app.zenredor.effects

import ui.loadingcontent.ErrorState

data class PrivorioPairingViewModelState(
    val qrCodeSupported: Boolean,
    val configFields: List<ConfigFieldPresentation>,
    val isPairingPrivorio: Boolean,
    val error: ErrorState?,
    val scanState: CommissionWithSpecs,
    val cancelingPairingPrivorio: Boolean,
    val pairedPrivorioId: String?
)
