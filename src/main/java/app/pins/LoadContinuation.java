/*
 * Resumption frame for PinSearchSource.searchPins: it keeps the resumed value, marks state with
 * Integer.MIN_VALUE while preserving its low bits, and calls searchPins again with a null argument
 * and itself.
 */
package app.pins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PinSearchSource owner;

    public LoadContinuation(PinSearchSource pinSearchSource, Continuation continuation) {
        super(continuation);
        this.owner = pinSearchSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.searchPins(null, this);
    }
}
