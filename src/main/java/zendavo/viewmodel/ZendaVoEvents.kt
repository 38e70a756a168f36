package zendavo.viewmodel

/** What the ZendaVo screen shows: whether the feature is active. */
data class ZendaVoUiState(val isActive: Boolean)

/**
 * What the ZendaVo screen reports to [ZendaVoViewModel.onEvent]: [NavigationActionHandler] deactivates,
 * [NavigationActionListener] and [BraveLinState] activate.
 */
sealed interface MessageViewModelCoroutine

/** Deactivates the feature. */
object NavigationActionHandler : MessageViewModelCoroutine

/** Activates the feature. */
object NavigationActionListener : MessageViewModelCoroutine

/** Activates the feature too (a second way in from the screen). */
object BraveLinState : MessageViewModelCoroutine
