/*
 * Continuation for a suspended PreferenceFilterCollector.emit call. It stores the resumed result,
 * sets the sign bit of label as a resumption flag, and re-enters emit with itself so the collector
 * can carry on from its saved state.
 */
package app.actions3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data2.PreferenceFilterCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFilterCollector collector;

    public FlowEmitContinuation(PreferenceFilterCollector preferenceFilterCollector, Continuation continuation) {
        super(continuation);
        this.collector = preferenceFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
