/*
 * Holds the suspended state of ServiceDueCheck.isServiceOverdue. On resume it records the value,
 * sets label's sign bit without touching its lower bits, and calls isServiceOverdue again with
 * itself.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.time.OffsetDateTime;

import kotlin.coroutines.Continuation;

public final class DateContinuation extends ContinuationImpl {
    public OffsetDateTime date;
    public Object result;
    public int label;
    public final ServiceDueCheck check;

    public DateContinuation(ServiceDueCheck serviceDueCheck, Continuation continuation) {
        super(continuation);
        this.check = serviceDueCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.check.isServiceOverdue(this);
    }
}
