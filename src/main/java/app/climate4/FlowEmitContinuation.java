/*
 * Keeps the suspension state of MappingFlowCollector.emit; invokeSuspend stores the resumed
 * result, sets the sign bit of label and calls emit again with a null value and this continuation.
 */
package app.climate4;

import app.genx.mapping.MappingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MappingFlowCollector owner;

   public FlowEmitContinuation(MappingFlowCollector owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
