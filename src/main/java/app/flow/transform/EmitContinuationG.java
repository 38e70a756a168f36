/*
 * Continuation frame for CollectorWrapper.emit: on resume it keeps the incoming result, flags
 * label as resumed and re-enters emit with itself as the continuation.
 */
package app.flow.transform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuationG extends ContinuationImpl {
    public final CollectorWrapper owner;
    public Object result;
    public int label;

    public EmitContinuationG(CollectorWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.owner = wrapper;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit must be set before emit runs; it is what tells emit this frame is being
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
