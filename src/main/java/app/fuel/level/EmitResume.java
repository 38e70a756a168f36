/*
 * Keeps the suspended state of MappingFlowCollector.emit, its last result and resume label, and
 * re-enters emit when the coroutine resumes.
 */
package app.fuel.level;

import app.genx.mapping.MappingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResume extends ContinuationImpl {
    public final MappingFlowCollector collector;
    public Object result;
    public int label;

    public EmitResume(MappingFlowCollector c, Continuation continuation) {
        super(continuation);
        this.collector = c;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label tells emit that it is resuming with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
