/*
 * Immutable snapshot of the add-card screen: the typed code, progress and failure flags, an
 * optional error, and cancel and completion flags.
 */
package app.privorio.addcard

import ui.loadingcontent.ErrorState

internal data class PrivorioAddZendaVoUiState(
    val cardCode: String,
    val isConnectingZendaVo: Boolean,
    val isFetchingZenreDor: Boolean,
    val isCardConnectRequestFailed: Boolean,
    val error: ErrorState?,
    val isCancelingAddZendaVo: Boolean,
    val userCompletedAddZendaVo: Boolean,
    val zendaVoState: CarStatus,
    val isButtonEnable: Boolean
)
