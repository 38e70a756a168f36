/*
 * Continuation that lets MappingCollector.emit suspend and resume: it records the value the
 * suspended call resumed with and re-enters emit with itself.
 */
package app.flow.map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector this$0;
    public Object result;
    public int flags;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.flags |= 0x80000000;
        // The value argument passed to emit here is null.
        return this.this$0.emit((Object) null, this);
    }
}
