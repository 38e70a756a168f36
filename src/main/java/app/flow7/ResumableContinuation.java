/*
 * Continuation for EmitHandler.invoke; on resume it saves the result, marks label, and calls
 * invoke again with itself.
 */
package app.flow7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EmitHandler owner;

    public ResumableContinuation(EmitHandler handler, Continuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set and lower bits kept.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
