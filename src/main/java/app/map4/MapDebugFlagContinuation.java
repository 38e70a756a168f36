/*
 * Holds the suspended state of MapDebugPreference.resetMapDebugEnabled, namely its last result and
 * step label, and when resumed calls that method again with false and itself as the continuation.
 */
package app.map4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation holding coroutine state for
 * {@link MapDebugPreference#resetMapDebugEnabled}.
 */
public final class MapDebugFlagContinuation extends ContinuationImpl {

    public final MapDebugPreference owner;
    public Object result;
    public int label;

    public MapDebugFlagContinuation(MapDebugPreference owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 alone, so a label of 1 becomes 0x80000001 and the step value stays in the
        // low bits.
        this.label |= Integer.MIN_VALUE;
        return owner.resetMapDebugEnabled(false, this);
    }
}
