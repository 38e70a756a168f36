package app.notification2

/** Where the notification tasks keep their bookkeeping; [app.notification.NotificationHelper] implements it. */
interface TaskRegistry
