/*
 * A two-argument function that calls ChargingScreensKt.CallInfoContent again with captured
 * arguments and the Composer it is given. The constructor stores a task, a Function1, four
 * Function0 values and an int. invoke takes a Composer and an Integer, unboxes the Integer without
 * using it, and forwards the captured values in constructor order. $r8$classId picks the switch
 * branch, and both branches run the same call.
 */
package callbacks2;

import kotlin.Unit;

import app.ui9.ChargingScreensKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableRenderer implements Function2 {
   public final int $r8$classId;
   public final kotlin.jvm.functions.Function0 f$0;
   public final kotlin.jvm.functions.Function0 f$1;
   public final int f$2;
   public final callinfo.ErrorCallbackTask f$3;
   public final Function1 f$4;
   public final kotlin.jvm.functions.Function0 f$5;
   public final kotlin.jvm.functions.Function0 f$6;

   /**
    * Fields are filled out of order, but f$3, f$4, f$5, f$6, f$0 and f$1 hold the first six
    * arguments in turn, which is the order invoke passes them back.
    */
   public ComposableRenderer(callinfo.ErrorCallbackTask errorCallbackTask, Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, int i, int i2) {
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
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // OR with 1 sets the lowest bit of the stored int before updateChangedFlags, e.g. 6
            // becomes 7, while an odd value stays as it is.
            int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
            kotlin.jvm.functions.Function0 function0 = this.f$5;
            kotlin.jvm.functions.Function0 function02 = this.f$6;
            ChargingScreensKt.CallInfoContent(this.f$3, this.f$4, function0, function02, this.f$0, this.f$1, composer, iE0);
            return Unit.INSTANCE;
        // Any class id other than 0 lands here.
        default:
            Composer composer2 = (Composer) obj;
            ((Integer) obj2).intValue();
            int iE02 = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
            kotlin.jvm.functions.Function0 function03 = this.f$5;
            kotlin.jvm.functions.Function0 function04 = this.f$6;
            ChargingScreensKt.CallInfoContent(this.f$3, this.f$4, function03, function04, this.f$0, this.f$1, composer2, iE02);
            return Unit.INSTANCE;
    }
    }
}
