/*
 * Re-invokes one of two composables that take a single CampaignItem: kind 0 calls
 * ChallengeComposables.ChallengeMessage and any other kind calls PartnerUi.TrackingItemSubtitle.
 * Both receive the Composer and the stored flags with bit 0 set, passed through
 * updateChangedFlags.
 */
package app.ui4;

import app.account.CampaignItem;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.ChallengeComposables;
import app.ui10.PartnerUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IntArgLambda implements Function2 {

   // Discriminator selecting the forwarded ChallengeMessage/TrackingItemSubtitle target
   public final int kind;
   // Bound state values
   public final app.account.CampaignItem item;      // item (final app.account.CampaignItem)
   /**
    * Stored without bit 0; it is set only when invoke forwards the mask.
    */
   public final int flags;      // flags

   /**
    * Kind is the last parameter, after item and flags.
    */
   public IntArgLambda(final app.account.CampaignItem item, final int flags, final int kind) {
      this.kind = kind;
      this.item = item;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      final Composer $composer = (Composer) arg1;
      ((Integer) arg2).intValue();
      // The unboxed second argument is discarded, so only the stored flags decide the mask passed
      // on.
      switch (kind) {
         case 0:
            ChallengeComposables.ChallengeMessage(
               this.item,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
         default:
            PartnerUi.TrackingItemSubtitle(
               this.item,
               $composer,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
      }
   }
}
