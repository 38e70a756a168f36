package app.notifications

/**
 * What shows a parsed push message as a system notification (dispatch(context, notification)):
 * the push handling's [pushhandling.MessageProcessor], under the name the lazy Koin lookups use.
 */
typealias NotificationDispatcher = pushhandling.MessageProcessor
