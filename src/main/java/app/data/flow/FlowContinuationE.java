/*
 * Resumes FlowDelegate.parse. The constructor's delegate is stored in source, and invokeSuspend
 * calls parse on it with a null argument and itself, after storing the value and setting label's
 * sign bit.
 */
package app.data.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public final class FlowContinuationE extends ContinuationImpl {

    public int label;
    public final FlowDelegate source;
    /**
     * The constructor does not assign this field, so it stays null until written from outside.
     */
    public FlowDelegate owner;
    public Object result;

    public FlowContinuationE(FlowDelegate owner, Continuation cont) {
        super(cont);
        this.source = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return source.parse(null, this);
    }
}
