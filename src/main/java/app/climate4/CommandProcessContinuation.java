/*
 * Saves EffectCollector2.refreshMapState across suspensions, keeping the collector and the
 * OperationRequest in fields; on resume, invokeSuspend records the result, sets the top bit of
 * label and re-enters refreshMapState with this object.
 */
package app.climate4;

import app.emitter.OperationRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommandProcessContinuation extends ContinuationImpl {
   public EffectCollector2 collector;
   public OperationRequest request;
   public Object result;
   public int label;
   public final EffectCollector2 owner;

   public CommandProcessContinuation(EffectCollector2 owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshMapState(null, this);
   }
}
