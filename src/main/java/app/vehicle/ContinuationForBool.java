/*
 * The suspension frame for DispatchingCollector2.handleResult. It holds the owner, a saved source
 * collector, the resumed result and a label, and it re-enters handleResult with null and itself.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.poi.DispatchingCollector2;

import kotlin.coroutines.Continuation;

public final class ContinuationForBool extends ContinuationImpl {
    public final DispatchingCollector2 owner;
    public DispatchingCollector2 source;
    public Object result;
    public int label;

    public ContinuationForBool(DispatchingCollector2 dispatchingCollector2, Continuation continuation) {
        super(continuation);
        this.owner = dispatchingCollector2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 and the
        // low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }
}
