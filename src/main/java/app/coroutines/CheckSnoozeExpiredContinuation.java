/*
 * Suspension frame for SnoozeExpiredCheck.checkSnoozeExpired. On resume it keeps the incoming
 * value in result and calls checkSnoozeExpired again, passing itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CheckSnoozeExpiredContinuation extends ContinuationImpl {
    public int label;
    public final SnoozeExpiredCheck owner;
    public Object result;
    /**
     * Nothing in this class writes step, so it starts as null.
     */
    public SnoozeExpiredCheck step;

    public CheckSnoozeExpiredContinuation(SnoozeExpiredCheck snoozeExpiredCheck, Continuation continuation) {
        super(continuation);
        this.owner = snoozeExpiredCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is forced on; the other label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkSnoozeExpired(this);
    }
}
