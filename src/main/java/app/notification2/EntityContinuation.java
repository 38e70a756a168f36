/*
 * Keeps the suspended state of ScheduleUseCase.execute: the NotificationSettingId being handled,
 * the resume value and the step label.
 */
package app.notification2;

import app.notification3.NotificationSettingId;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EntityContinuation extends ContinuationImpl {
    public NotificationSettingId entity;
    public Object value;
    public int label;
    public final ScheduleUseCase owner;

    public EntityContinuation(ScheduleUseCase scheduleUseCase, Continuation continuation) {
        super(continuation);
        this.owner = scheduleUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit lets execute tell that it is being resumed rather than called fresh; the
        // low bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
