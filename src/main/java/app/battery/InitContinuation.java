/*
 * Continuation for a suspended awaitSettled call: on resumption it keeps the incoming value in
 * result and re-enters ResolverKt.awaitSettled with itself as the continuation, passing null as
 * the first argument.
 */
package app.battery;

import app.input.InputSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InitContinuation extends ContinuationImpl {
    public Object result;
    public InputSource source;
    public int label;

    public InitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks this call as a resumption.
        label |= Integer.MIN_VALUE;
        return ResolverKt.awaitSettled(null, this);
    }
}
