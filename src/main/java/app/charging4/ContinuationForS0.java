/*
 * Saved progress of onStatusChange: L$0 keeps the owner and L$1 the ChargingData across a
 * suspension, with label naming the step to resume and result holding the resumed value.
 */
package app.charging4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationForS0 extends ContinuationImpl {
   public ParkingManeuverDirectionSideStatus L$0;
   public ChargingData L$1;
   public Object result;
   public int label;
   public final ParkingManeuverDirectionSideStatus this$0;

   public ContinuationForS0(ParkingManeuverDirectionSideStatus var1, Continuation var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // The sign bit in label tells onStatusChange to reuse this object and carry on from its
      // stored step rather than start a new run.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.this$0.onStatusChange(null, null, this);
      return var2;
   }
}
