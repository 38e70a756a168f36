/*
 * Saved progress of handleIntent on a ParkingManeuverDirectionSideStatus: L$0 keeps the owner, L$1
 * the ChargingWithProfiles and L$2 the ChargingData across suspensions, with label giving the step
 * to resume at.
 */
package app.charging4;

import app.charging3.ChargingWithProfiles;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationForN0 extends ContinuationImpl {
   public ParkingManeuverDirectionSideStatus L$0;
   public ChargingWithProfiles L$1;
   public ChargingData L$2;
   public Object result;
   public int label;
   public final ParkingManeuverDirectionSideStatus this$0;

   public ContinuationForN0(ParkingManeuverDirectionSideStatus var1, Continuation var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Flagging label with the sign bit makes handleIntent reuse this object and resume from its
      // stored step rather than start over.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.this$0.handleIntent(null, null, this);
      return var2;
   }
}
