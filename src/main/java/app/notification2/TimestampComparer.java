/*
 * Suspend handler that records each timestamp it receives and reports whether it is newer than the
 * one recorded before.
 */
package app.notification2;

import java.time.OffsetDateTime;

import app.action3.SuspendHandler;
import app.notification.NotificationHelper;

import kotlin.coroutines.Continuation;

public final class TimestampComparer implements SuspendHandler {
    public final TaskRegistry source;

    public TimestampComparer(TaskRegistry registry) {
        this.source = registry;
    }

    @Override
    public final Object handle(Object item, Continuation continuation) {
        OffsetDateTime currentTime = (OffsetDateTime) item;
        // The registry must actually be a NotificationHelper; its lastTimestamp field holds the
        // state kept between calls.
        NotificationHelper notificationHelper = (NotificationHelper) source;
        OffsetDateTime oldValue = notificationHelper.lastTimestamp;
        notificationHelper.lastTimestamp = currentTime;
        // The first call, with nothing stored, gives true. With 10:00 stored, a new 10:05 gives
        // true, while 09:55 or an equal 10:00 gives false. The new time is stored in every case.
        return oldValue != null ? oldValue.isBefore(currentTime) : true;
    }
}
