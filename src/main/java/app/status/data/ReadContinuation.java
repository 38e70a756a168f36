/*
 * Keeps the suspended state of VehicleStatusRepository.refresh: the value it is resumed with, a
 * label, and the repository it re-enters.
 */
package app.status.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final VehicleStatusRepository owner;

   public ReadContinuation(VehicleStatusRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   // Marks the call as resumed and re-enters the suspending function.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets only the sign bit and leaves the lower bits of label unchanged.
      this.label |= (int) Integer.MIN_VALUE;
      return owner.refresh(this);
   }
}
