/*
 * Resumes TransformCollector.emit after a suspension. invokeSuspend saves the resumed result in
 * value, sets label's top bit, and calls emit again with a null argument and this same
 * continuation object.
 */
package app.valvaria;

import flow.TransformCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TransformCollector target;
    public Object value;
    public int label;

    public EmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.target = transformCollector;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
