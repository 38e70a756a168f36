package notifications

/** What the smart notifications screen asks for: turn them on or off, or reload the setting. */
sealed class NotificationEvent

data object Enable : NotificationEvent()

data object Disable : NotificationEvent()

data object Refresh : NotificationEvent()
