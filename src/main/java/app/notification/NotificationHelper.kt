package app.notification

import app.notification2.TaskRegistry
import java.time.OffsetDateTime

/** Remembers when the notification task last ran, so that [app.notification2.TimestampComparer] can tell whether a new time is later. */
class NotificationHelper : TaskRegistry {
    @JvmField
    var lastTimestamp: OffsetDateTime? = null
}
