/*
 * Keeps the suspension state of MappingCollector.emit; invokeSuspend saves the resumed result,
 * sets the sign bit of label and calls emit again with a null value and this object.
 */
package app.climate4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProducerEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MappingCollector owner;

   public ProducerEmitContinuation(MappingCollector owner, Continuation continuation) {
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
