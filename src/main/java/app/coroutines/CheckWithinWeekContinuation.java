/*
 * Suspension frame for WeekOldCheck.checkWithinWeek. On resume the incoming value goes into
 * result, and checkWithinWeek is called again with this frame.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CheckWithinWeekContinuation extends ContinuationImpl {
    public int label;
    public final WeekOldCheck owner;
    public Object result;

    public CheckWithinWeekContinuation(WeekOldCheck weekOldCheck, Continuation continuation) {
        super(continuation);
        this.owner = weekOldCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE turns on only the top bit, so the lower bits of label survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkWithinWeek(this);
    }
}
