/*
 * Resumption point for a MappingCollector.emit call. invokeSuspend saves the value it was resumed
 * with and calls emit again, passing this object as the continuation.
 */
package app.parking.pay;

import app.flow.map.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public final MappingCollector owner;

    public Object result;
    public int resultFlags;

    public MapContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the suspended call as being resumed
        this.resultFlags |= 0x80000000;
        // A null item is passed, so the re-entered emit must take its data from this
        // continuation's fields.
        return owner.emit(null, this);
    }
}
