/*
 * Re-invokes ScreenComposables.LoyaltyProgramContent with a stored LoyaltyProgramState, two
 * Function0 callbacks and one Function1 callback. Both branches of invoke make the identical call,
 * so kind does not change what is rendered. The main flags get bit 0 set and pass through
 * updateChangedFlags, while extraFlags is passed on unchanged.
 */
package app.ui4;

import app.account.LoyaltyProgramState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.ScreenComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DualContentLambda implements Function2 {

   // Discriminator selecting the forwarded LoyaltyProgramContent target
   public final int kind;      // kind
   // Forwarded state
   public final app.account.LoyaltyProgramState target;
   // Forwarded callbacks
   public final Function0 first;
   public final Function0 second;
   public final Function1 callback;
   // Bound state values
   public final int flags;      // flags
   /**
    * Passed on as the final argument as is, with neither bit 0 nor updateChangedFlags applied.
    */
   public final int extraFlags;      // extraFlags

   /**
    * Kind comes last, after both flag ints, so callers must keep flags, extraFlags and kind in
    * that order.
    */
   public DualContentLambda(
      final app.account.LoyaltyProgramState target,
      final Function0 first,
      final Function0 second,
      final Function1 callback,
      final int flags,
      final int extraFlags,
      final int kind
   ) {
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Any kind other than 0 takes the default branch, whose call matches kind 0 argument for
      // argument.
      switch (kind) {
         case 0: {
            final Composer $composer = (Composer) arg1;
            ((Integer) arg2).intValue();
            // Example: flags 2 becomes 3 before updateChangedFlags, while extraFlags 2 stays 2.
            ScreenComposables.LoyaltyProgramContent(
               this.target,
               this.first,
               this.second,
               this.callback,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
               this.extraFlags
            );
            return Unit.INSTANCE;
         }
         default: {
            final Composer $composer = (Composer) arg1;
            ((Integer) arg2).intValue();
            ScreenComposables.LoyaltyProgramContent(
               this.target,
               this.first,
               this.second,
               this.callback,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
               this.extraFlags
            );
            return Unit.INSTANCE;
         }
      }
   }
}
