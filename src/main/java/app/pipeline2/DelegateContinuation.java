/*
 * Continuation for DemoFlagReader.isDemoEnabled. On resumption it saves the result, sets the sign
 * bit of label as a resume flag, and calls isDemoEnabled again with itself.
 */
package app.pipeline2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DemoFlagReader owner;

    public DelegateContinuation(DemoFlagReader demoFlagReader, Continuation continuation) {
        super(continuation);
        this.owner = demoFlagReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isDemoEnabled(this);
    }
}
