package app.notification3

/** A text of a push notification: given as is ([Label]) or as a string resource name with its arguments ([LocKey]). */
sealed class NotificationText
