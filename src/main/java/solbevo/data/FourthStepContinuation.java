/*
 * Resume frame for VentilationStatusRepository.saveUpdate: it carries repository, timer, key and
 * value fields alongside the state word, and on resumption it re-enters saveUpdate with itself.
 */
package solbevo.data;

import kotlin.coroutines.Continuation;

import app.timer2.Timer2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {
    public VentilationStatusRepository owner;
    public Timer2 stepState;
    public Object value;
    public String key;
    public Object result;
    public int state;
    public final VentilationStatusRepository owner2;

    public FourthStepContinuation(VentilationStatusRepository owner2, Continuation continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override public final Object invokeSuspend(Object value) {
        // The resumed value lands in the value field; this method never writes result.
        this.value = value;
        state |= Integer.MIN_VALUE;
        return owner2.saveUpdate(null, null, this);
    }
}
