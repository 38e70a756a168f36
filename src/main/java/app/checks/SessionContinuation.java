/*
 * Carries the paused state of StringPredicateStep.check between suspensions, with value and text
 * kept across the pause. On resumption it records the result and calls check again, passing null
 * and itself.
 */
package app.checks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SessionContinuation extends ContinuationImpl {
    public final StringPredicateStep step;

    public Object input;
    public int label;

    public Object value;
    public String text;

    public SessionContinuation(StringPredicateStep step,
                               Continuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.input = value;
        // Marks the top bit of label so that check treats this call as a resumption.
        label |= 0x80000000;
        return step.check(null, this);
    }
}
