package app.notification3

/** A notification channel that the app posts to; [id] is the Android channel id, also put into action intents as their group. */
data class NotificationChannel2(val id: String)
