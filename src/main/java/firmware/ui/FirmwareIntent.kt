package firmware.ui

/**
 * What the user does on the charging station's firmware screen.
 */
sealed class FirmwareIntent

/**
 * The firmware screen's events: retry after an error, open a link of the disclaimer, start the
 * update, or switch automatic updates on or off.
 */
sealed class FirmwareEvent : FirmwareIntent() {
    data object OnRetryClicked : FirmwareEvent()
    data class OnLinkClicked(val link: String) : FirmwareEvent()
    data object OnUpdateClicked : FirmwareEvent()
    data class OnAutomaticUpdatesChanged(val enabled: Boolean) : FirmwareEvent()
}

/** A request to switch automatic firmware updates to [enabled]. */
data class AutomaticUpdatesToggle(val enabled: Boolean) : FirmwareIntent()
