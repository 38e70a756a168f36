/*
 * Continuation frame that re-enters CollectorWrapper.emit on resumption, after saving the resumed
 * result and flagging label, and returns whatever emit returns.
 */
package app.flow.transform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuationI extends ContinuationImpl {
    public final CollectorWrapper owner;
    public Object result;
    public int label;

    public EmitContinuationI(CollectorWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.owner = wrapper;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower label bits keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
