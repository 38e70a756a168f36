/*
 * Stores the progress of a suspended MappingCollector.emit call. When resumed, it records the
 * result and calls emit again with itself as the continuation.
 */
package app.vehicle.coroutines;

import app.climate4.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation for MappingCollector.emit. */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public EmitContinuation(final MappingCollector flow, final Continuation p0) {
        super(p0);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sets the top bit of label before re-entry and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit((Object) null, (Continuation) this);
    }
}
