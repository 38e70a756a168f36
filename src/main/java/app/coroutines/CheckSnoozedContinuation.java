/*
 * Suspension frame for SnoozedTimestampCheck.checkSnoozed. Resuming records the delivered value in
 * result and re-enters checkSnoozed with this frame rather than a new one.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CheckSnoozedContinuation extends ContinuationImpl {
    public int label;
    public final SnoozedTimestampCheck owner;
    public Object result;

    public CheckSnoozedContinuation(SnoozedTimestampCheck snoozedTimestampCheck, Continuation continuation) {
        super(continuation);
        this.owner = snoozedTimestampCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative without touching its remaining bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkSnoozed(this);
    }
}
