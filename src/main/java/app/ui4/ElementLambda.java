/*
 * Re-invokes ReferralScreens.ReferralContent with a stored ReferralState, one Function1 callback,
 * three Function0 values and a flags value. Every kind makes the same call with the same arguments
 * in the same order. The flags get bit 0 set and pass through updateChangedFlags, so the restarted
 * call does not skip.
 */
package app.ui4;

import app.account.ReferralState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.ReferralScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Binds callbacks and flags from containing scope.
public final class ElementLambda implements Function2 {

   // Discriminator selecting the forwarded ReferralContent target
   public final int kind;
   // Forwarded state
   public final app.account.ReferralState target;
   // Bound callbacks
   public final Function1 callback;
   /**
    * The three Function0 values are forwarded in the order contentA, contentB, contentC; swapping
    * fields or constructor parameters changes which slot each one fills.
    */
   public final Function0 contentA;
   public final Function0 contentB;
   public final Function0 contentC;
   // Bound state values
   public final int flags;      // flags

   /**
    * Parameters come in the order they are forwarded, with flags and kind last.
    */
   public ElementLambda(
      final app.account.ReferralState target,
      final Function1 callback,
      final Function0 contentA,
      final Function0 contentB,
      final Function0 contentC,
      final int flags,
      final int kind
   ) {
      this.kind = kind;
      this.target = target;
      this.callback = callback;
      this.contentA = contentA;
      this.contentB = contentB;
      this.contentC = contentC;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Kind 0 and every other value lead to identical calls, so kind does not change the output.
      switch (kind) {
         case 0: {
            final Composer $composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            // The getClass call above only checks that the second argument is a non-null Integer;
            // its value is not used.
            ReferralScreens.ReferralContent(
               this.target,
               this.callback,
               this.contentA,
               this.contentB,
               this.contentC,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
         }
         default: {
            // Forwards all params to ReferralContent.
            final Composer $composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            ReferralScreens.ReferralContent(
               this.target,
               this.callback,
               this.contentA,
               this.contentB,
               this.contentC,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
         }
      }
   }
}
