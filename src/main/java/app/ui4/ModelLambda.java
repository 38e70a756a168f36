/*
 * Re-invokes one of two LoyaltyScreensKt2 composables with a stored TabItems: kind 0 calls
 * showFirstVisitContent and any other value calls showPointsContent.
 */
package app.ui4;

import app.account.TabItems;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.LoyaltyScreensKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Routes to the matching Loyalty*Content path with bound flags.
public final class ModelLambda implements Function2 {

   // Discriminator selecting the forwarded Loyalty*Content target
   public final int kind;      // kind
   // Bound state values
   public final app.account.TabItems target;
   /**
    * Stored without bit 0; invoke sets it before updateChangedFlags.
    */
   public final int flags;      // flags

   /**
    * Kind is the last parameter, after target and flags.
    */
   public ModelLambda(final app.account.TabItems target, final int flags, final int kind) {
      this.kind = kind;
      this.target = target;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      final Composer $composer = (Composer) arg1;
      ((Integer) arg2).intValue();
      // The unboxed second argument is discarded, so the choice rests on kind alone: 0 gives
      // first-visit content, and 1 or -1 both give points content.
      switch (kind) {
         case 0:
            LoyaltyScreensKt2.showFirstVisitContent(
               this.target,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
         default:
            LoyaltyScreensKt2.showPointsContent(
               this.target,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
      }
   }
}
