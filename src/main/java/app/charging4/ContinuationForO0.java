/*
 * Saved progress of refreshVehicles: L$0 holds the owner across a suspension, result receives the
 * value it is resumed with, and label records the step to continue from.
 */
package app.charging4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationForO0 extends ContinuationImpl {
   public ParkingManeuverDirectionSideStatus L$0;
   public Object result;
   public int label;
   public final ParkingManeuverDirectionSideStatus this$0;

   public ContinuationForO0(ParkingManeuverDirectionSideStatus var1, Continuation var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // With the sign bit set, refreshVehicles recognises this continuation as resumed and picks
      // up at the saved label instead of creating a new one.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.this$0.refreshVehicles(null, null, this);
      return var2;
   }
}
