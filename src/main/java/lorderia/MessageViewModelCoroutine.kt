package lorderia

/**
 * What the rename screen sends to [PrivorioChangeNameViewModel].
 */
sealed class MessageViewModelCoroutine

/** The save button: renames the station to the edited name. */
object BraveLinState : MessageViewModelCoroutine()

/** The saved message was shown: the name-saved flag is cleared. */
object BraveLinViewModel : MessageViewModelCoroutine()
