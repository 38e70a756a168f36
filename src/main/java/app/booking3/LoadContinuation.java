/*
 * Keeps the paused state of TimeRequiredChecker.hasRequestedTime: the value it is resumed with and
 * a label. invokeSuspend stores the value, sets the label's sign bit to mark a resumption and
 * calls hasRequestedTime again with itself.
 */
package app.booking3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TimeRequiredChecker checker;

    public LoadContinuation(TimeRequiredChecker timeRequiredChecker, Continuation continuation) {
        super(continuation);
        this.checker = timeRequiredChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.checker.hasRequestedTime(this);
    }
}
