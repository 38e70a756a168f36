/*
 * A continuation that MappingCollector.emit uses to keep its suspended progress. When resumed, it
 * saves the incoming result and calls emit again with itself.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.climate4.MappingCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label so emit can tell that this is a resume of this continuation,
        // not a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value; the work to continue is carried by this continuation's saved
        // result and label.
        return this.this$0.emit(null, this);
    }
}
