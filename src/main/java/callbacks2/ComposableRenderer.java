package callbacks2;

import Xt.D_2;

import app.ui9.ChargingScreensKt;

import mu.l_2;
import mu.p_2;

import u0.e_2;
import u0.o_2;

/**
 * One class serves two composable lambdas picked by the class id; both branches currently render
 * CallInfoContent with the same captured arguments.
 */
public final class ComposableRenderer implements p_2 {
   public final int $r8$classId;
   public final mu.a_2 f$0;
   public final mu.a_2 f$1;
   public final int f$2;
   public final callinfo.ErrorCallbackTask f$3;
   public final l_2 f$4;
   public final mu.a_2 f$5;
   public final mu.a_2 f$6;

   public ComposableRenderer(callinfo.ErrorCallbackTask errorCallbackTask, l_2 function1, mu.a_2 function0, mu.a_2 function02, mu.a_2 function03, mu.a_2 function04, int i, int i2) {
      this.$r8$classId = i2;
      this.f$3 = errorCallbackTask;
      this.f$4 = function1;
      this.f$5 = function0;
      this.f$6 = function02;
      this.f$0 = function03;
      this.f$1 = function04;
      this.f$2 = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.$r8$classId) {
         case 0:
            o_2 composer = (o_2) obj;
            ((Integer) obj2).intValue();
            // OR with 1 sets the lowest bit of the changed-flags value before it is passed on, for
            // example 4 becomes 5.
            int iE0 = e_2.e0(this.f$2 | 1);
            mu.a_2 function0 = this.f$5;
            mu.a_2 function02 = this.f$6;
            ChargingScreensKt.CallInfoContent(this.f$3, this.f$4, function0, function02, this.f$0, this.f$1, composer, iE0);
            return D_2.a;
        default:
            o_2 composer2 = (o_2) obj;
            ((Integer) obj2).intValue();
            int iE02 = e_2.e0(this.f$2 | 1);
            mu.a_2 function03 = this.f$5;
            mu.a_2 function04 = this.f$6;
            ChargingScreensKt.CallInfoContent(this.f$3, this.f$4, function03, function04, this.f$0, this.f$1, composer2, iE02);
            return D_2.a;
    }
    }
}
