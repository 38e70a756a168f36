package app.privorio.addcard

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Example match: "AB-12345678-ABCD-9"; lowercase letters never match.
 */
internal val cardCodeRegex = "^[A-Z]+-[A-Z\\d]{8}-[A-Z\\d]{4}-[A-Z\\d]+\$".toRegex()

/**
 * homeZenreDor, error and the cancel and finish flags are left as they were.
 */
internal fun MutableStateFlow<PrivorioAddZendaVoViewModelState>.resetState() = update {
    it.copy(
        cardCode = "",
        isConnectingZendaVo = false,
        isCardConnectRequestFailed = false,
        screenState = PrivorioAddZendaVoSelectionState,
    )
}
