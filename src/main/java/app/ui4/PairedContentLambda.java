/*
 * Re-invokes one of two composables that take a CampaignItem and two Function1 callbacks: kind 0
 * calls ChallengeComposables.ChallengeActions and any other kind calls
 * PartnerUi.TrackingItemActions. Both receive the callbacks in the order onChange, onClick and the
 * stored flags with bit 0 set, passed through updateChangedFlags.
 */
package app.ui4;

import app.account.CampaignItem;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.ChallengeComposables;
import app.ui10.PartnerUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PairedContentLambda implements Function2 {

   // Discriminator selecting the forwarded ChallengeActions/TrackingItemActions target
   public final int kind;
   // Bound item
   public final app.account.CampaignItem item;      // item (final app.account.CampaignItem)
   // Bound callbacks
   public final Function1 onChange;      // onChange (final Function1)
   /**
    * Forwarded after onChange; swapping the two in the constructor compiles but wires each handler
    * to the other slot.
    */
   public final Function1 onClick;      // onClick (final Function1)
   // Bound state values
   public final int flags;      // flags

   /**
    * Kind is the last parameter, after item, the two callbacks and flags.
    */
   public PairedContentLambda(final app.account.CampaignItem item, final Function1 onChange, final Function1 onClick, final int flags, final int kind) {
      this.kind = kind;
      this.item = item;
      this.onChange = onChange;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      final Composer $composer = (Composer) arg1;
      // Cast before the switch, so a non-Integer second argument fails for either kind.
      final Integer $changed = (Integer) arg2;
      switch (kind) {
         case 0:
            // Only checks that the Integer is non-null; the value is unused here just as in the
            // default branch.
            $changed.getClass();
            ChallengeComposables.ChallengeActions(
               this.item,
               this.onChange,
               this.onClick,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
         default:
            // Unboxed and discarded; the stored flags decide the mask passed on.
            $changed.intValue();
            PartnerUi.TrackingItemActions(
               this.item,
               this.onChange,
               this.onClick,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
      }
   }
}
