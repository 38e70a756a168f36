/*
 * Resume frame for f_2.a: invokeSuspend stores the resumed value, sets the sign bit of state while
 * keeping its low bits, and calls a on the owner again with false and this frame.
 */
package app.pins;

import Eu.f_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlagContinuation extends ContinuationImpl {
    public f_2 result;
    public boolean flag;
    public Object value;
    public int state;
    public final f_2 owner;

    public FlagContinuation(f_2 multiStepCollector, Continuation continuation) {
        super(continuation);
        this.owner = multiStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.a(false, this);
    }
}
