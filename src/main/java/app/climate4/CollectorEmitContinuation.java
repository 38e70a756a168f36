/*
 * Holds the suspension state of FlowDispatcher.emit: invokeSuspend stores the value the coroutine
 * resumes with, sets the sign bit of label and calls emit again with a null value and this
 * continuation.
 */
package app.climate4;

import app.charging5.FlowDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowDispatcher owner;

   public CollectorEmitContinuation(FlowDispatcher owner, Continuation continuation) {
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
