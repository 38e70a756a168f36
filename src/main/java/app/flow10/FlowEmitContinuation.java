/*
 * Holds the resume state of a suspended MappingCollector.emit call; its progress field is named
 * state rather than label.
 */
package app.flow10;

import app.climate4.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final MappingCollector emitter;

   public FlowEmitContinuation(MappingCollector emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resuming, so emit picks up from its saved state
      // instead of starting over.
      this.state |= Integer.MIN_VALUE;
      return this.emitter.emit(null, (Continuation)this);
   }
}
