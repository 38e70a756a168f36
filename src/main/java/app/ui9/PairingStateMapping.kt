package app.ui9

import app.zenredor.effects.PrivorioPairingUiState
import app.zenredor.effects.PrivorioPairingViewModelState

/**
 * The pairing screen's state from the view model's: the connect button is enabled only while no
 * pairing field is blank; the other fields are handed on as they are.
 */
fun markBlankFlag(state: PrivorioPairingViewModelState): PrivorioPairingUiState =
    PrivorioPairingUiState(
        configFields = state.configFields,
        isQrCodeSupported = state.qrCodeSupported,
        isPairingPrivorio = state.isPairingPrivorio,
        isConnectButtonEnable = state.configFields.none { it.value.isBlank() },
        error = state.error,
        scannerState = state.scanState,
        cancelingPairingPrivorio = state.cancelingPairingPrivorio,
        pairedPrivorioId = state.pairedPrivorioId,
    )
