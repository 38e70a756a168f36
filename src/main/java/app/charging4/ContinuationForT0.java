/*
 * Saved progress of calculateRange: L$0 keeps the Charging value and L$1 a double intermediate
 * across a suspension, while label marks the resume step and result the resumed value.
 */
package app.charging4;

import app.charging9.Charging;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationForT0 extends ContinuationImpl {
   public Charging L$0;
   public double L$1;
   public Object result;
   public int label;
   public final ParkingManeuverDirectionSideStatus this$0;

   public ContinuationForT0(ParkingManeuverDirectionSideStatus var1, Continuation var2) {
      super(var2);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Setting the sign bit makes calculateRange see this continuation as resumed and continue
      // from the saved label, with its primitive double restored from L$1.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.this$0.calculateRange((Charging)null, this);
      return var2;
   }
}
