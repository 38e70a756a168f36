package app.notification3

/** What a live-activity push message carries: the charging progress or the finished charge. */
interface ErrorCallbackTask

/** The mappers name the payload by what it is. */
typealias NotificationPayload = ErrorCallbackTask
