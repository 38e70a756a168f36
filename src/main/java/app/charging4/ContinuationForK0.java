/*
 * Saved progress of the static ParkingManeuverDirectionSideStatus.updateState, which takes the
 * owning instance as its first argument; both L$ fields keep instances of that type across a
 * suspension, and label marks the resume point.
 */
package app.charging4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationForK0 extends ContinuationImpl {
   public ParkingManeuverDirectionSideStatus L$0;
   public ParkingManeuverDirectionSideStatus L$1;
   public Object result;
   public int label;
   public final ParkingManeuverDirectionSideStatus this$0;

   public ContinuationForK0(ParkingManeuverDirectionSideStatus var1, Continuation var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // The sign bit in label tells updateState that this continuation is being resumed, so it
      // carries on from the saved step instead of wrapping it in a new one.
      this.label |= Integer.MIN_VALUE;
      Object var2 = ParkingManeuverDirectionSideStatus.updateState(this.this$0, null, this);
      return var2;
   }
}
