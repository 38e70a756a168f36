/*
 * Keeps the suspended state of VehicleStatusRepository.saveStatus: the resumed value, a label, a
 * saved name, a SuccessResult and a second repository reference, plus the owner it re-enters.
 */
package app.status.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.SuccessResult;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
   public String name;
   public Object result;
   public SuccessResult state;
   public VehicleStatusRepository sourceOwner;
   public int label;
   public final VehicleStatusRepository owner;

   public LoadContinuation(VehicleStatusRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   // Marks the call as resumed and re-enters the suspending function.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets only the sign bit and leaves the lower bits of label unchanged.
      this.label |= (int) Integer.MIN_VALUE;
      return owner.saveStatus(null, null, this);
   }
}
