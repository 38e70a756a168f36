/*
 * Resumption state for MultiStepCollector.emit: it stores the resumed result, sets the sign bit of
 * label, and calls emit again with null and itself as the continuation. The item, collector and
 * source fields are not touched in this class.
 */
package app.departures;

import kotlinx.coroutines.flow.FlowCollector;
import app.collect.MultiStepCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.emitter.OperationRequest;
import kotlin.coroutines.Continuation;

public final class SourceCollectContinuation extends ContinuationImpl {

    public SourceCollectContinuation(MultiStepCollector multiStepCollector, Continuation continuation) {
        super(continuation);
        this.flow = multiStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }

    public Object result;
    public int label;
    public final MultiStepCollector flow;
    public FlowCollector item;
    public OperationRequest collector;
    public MultiStepCollector source;
}
