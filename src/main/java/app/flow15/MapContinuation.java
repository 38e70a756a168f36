/*
 * Resumes ProcessingCollector.emit after a suspension. invokeSuspend stores the resumed result in
 * value, marks label's top bit, and calls emit again with null and this continuation. The map,
 * downstream and current fields are not set in this class.
 */
package app.flow15;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProcessingCollector target;
    public Map map;
    public FlowCollector downstream;
    public Object value;
    public ProcessingCollector current;
    public int label;

    public MapContinuation(ProcessingCollector processingCollector, Continuation continuation) {
        super(continuation);
        this.target = processingCollector;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit is OR-ed in, so the step kept in the lower bits of label is unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
