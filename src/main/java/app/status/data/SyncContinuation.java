/*
 * Keeps the suspended state of VehicleStatusRepository.observeStatus: the value it is resumed
 * with, a label, a saved name and the repository it re-enters.
 */
package app.status.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
   public String name;
   public Object result;
   public int label;
   public final VehicleStatusRepository owner;

   public SyncContinuation(VehicleStatusRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   // Marks the call as resumed and re-enters the suspending function.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets only the sign bit and leaves the lower bits of label unchanged.
      this.label |= (int) Integer.MIN_VALUE;
      return owner.observeStatus(null, this);
   }
}
