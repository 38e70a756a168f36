/*
 * State held inside the view model; besides the screen flags it keeps the filtered home cards, the
 * current screen, and the finish and connected flags.
 */
package app.privorio.addcard

import charging.cards.ZendaVo
import ui.loadingcontent.ErrorState

internal data class PrivorioAddZendaVoViewModelState(
    val cardCode: String,
    val isConnectingZendaVo: Boolean,
    val isFetchingZenreDor: Boolean,
    val isCardConnectRequestFailed: Boolean,
    val error: ErrorState?,
    val homeZenreDor: List<ZendaVo>,
    val screenState: PrivorioAddZendaVoScreenState,
    val userFinishAddZendaVo: Boolean,
    val isCancelingAddZendaVo: Boolean,
    val isZendaVoSuccessfullyConnected: Boolean,
)
