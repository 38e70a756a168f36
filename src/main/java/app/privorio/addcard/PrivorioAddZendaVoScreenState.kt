package app.privorio.addcard

/**
 * What the add-card screen shows: the card form, the choice of the home wallbox, or loading.
 */
internal sealed interface PrivorioAddZendaVoScreenState

internal object PrivorioAddZendaVoIdleState : PrivorioAddZendaVoScreenState

internal object PrivorioAddZendaVoSelectionState : PrivorioAddZendaVoScreenState

internal object PrivorioAddZendaVoLoadingState : PrivorioAddZendaVoScreenState
