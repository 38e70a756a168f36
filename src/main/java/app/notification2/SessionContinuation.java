/*
 * Keeps the suspended state of EffectCollector2.awaitJob: a saved session reference, the resume
 * value and the step label.
 */
package app.notification2;

import app.climate4.EffectCollector2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SessionContinuation extends ContinuationImpl {
    public EffectCollector2 session;
    public Object value;
    public final EffectCollector2 owner;
    public int label;

    public SessionContinuation(EffectCollector2 effectCollector2, Continuation continuation) {
        super(continuation);
        this.owner = effectCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the re-entered awaitJob as a resume; the step index stays in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        return owner.awaitJob(this);
    }
}
