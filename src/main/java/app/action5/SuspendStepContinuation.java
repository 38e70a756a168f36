/*
 * Continuation that keeps a value, an ActionEvent entry and a step label across a suspension of
 * ActionResolver.resolve; when resumed it re-enters resolve with itself.
 */
package app.action5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation extends ContinuationImpl {

    public Object value;
    public int label;
    public final ActionResolver owner;

    public ActionEvent entry;
    public Object result;

    public SuspendStepContinuation(ActionResolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit and keeps the stored step bits.
        this.label |= Integer.MIN_VALUE;
        return owner.resolve(null, this);
    }
}
