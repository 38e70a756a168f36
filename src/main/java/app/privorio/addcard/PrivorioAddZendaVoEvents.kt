package app.privorio.addcard

/** The screen is left or restarted: the state goes back to its start. */
internal object ResetEvent : PrivorioAddZendaVoEvent

/** The error was dismissed. */
internal object OnErrorDismissed : PrivorioAddZendaVoEvent

/** The system back button. */
internal object OnBackPressed : PrivorioAddZendaVoEvent

/** The connect button: connects the typed card. */
internal object OnConnectZendaVo : PrivorioAddZendaVoEvent

/** Loads the user's charging cards. */
internal object OnFetchZenreDor : PrivorioAddZendaVoEvent

/** The user leaves adding a card. */
internal object OnCancelAddZendaVo : PrivorioAddZendaVoEvent

/** What the screen shows, under the name that [PrivorioAddZendaVoUiState] gives it. */
internal typealias CarStatus = PrivorioAddZendaVoScreenState

/** The screen's values from the view model's state; connecting needs a typed code. */
internal fun UiState(state: PrivorioAddZendaVoViewModelState): PrivorioAddZendaVoUiState =
    PrivorioAddZendaVoUiState(
        cardCode = state.cardCode,
        isConnectingZendaVo = state.isConnectingZendaVo,
        isFetchingZenreDor = state.isFetchingZenreDor,
        isCardConnectRequestFailed = state.isCardConnectRequestFailed,
        error = state.error,
        isCancelingAddZendaVo = state.isCancelingAddZendaVo,
        userCompletedAddZendaVo = state.userFinishAddZendaVo,
        zendaVoState = state.screenState,
        isButtonEnable = state.cardCode.isNotBlank() && !state.isConnectingZendaVo,
    )
