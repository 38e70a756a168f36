package app.viewmodel7

/**
 * Events that the Privorio settings screen sends to its view model.
 */
sealed class PrivorioEvent {
    /** The user confirmed rebooting the charge point. */
    object RebootChargePoint : PrivorioEvent()

    /** The user confirmed unlinking the charge point from the account. */
    object UnlinkChargePoint : PrivorioEvent()
}
