/*
 * Continuation used when MappingCollector.emit resumes after a suspension: invokeSuspend keeps the
 * resumed result, marks the frame as resuming and re-enters emit with a null value and itself.
 */
package app.route.importer;

import app.flow.map.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationG extends ContinuationImpl {

    public Object value;
    public int state;
    public final MappingCollector collector;

    @Override
    public final Object invokeSuspend(Object param1) {
        this.value = param1;
        // Setting the sign bit of state tells emit that this call is a resumption, not a fresh
        // start.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public EmitContinuationG(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }
}
