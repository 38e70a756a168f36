/*
 * The same callback-with-item call runs for kinds 0, 1, 2 and any other value, so kind has no
 * effect on what the callback receives.
 */
package app.ui4;

import app.account.CampaignItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the bound item to the callback.
public final class ModelAction implements Function0 {

   public final int kind;
   // Bound callback
   public final Function1 callback;      // callback (final Function1)
   public final app.account.CampaignItem item;      // item (final app.account.CampaignItem)

   /**
    * Kind is the last parameter; it is stored but makes no difference in invoke.
    */
   public ModelAction(final Function1 callback, final app.account.CampaignItem item, final int kind) {
      this.kind = kind;
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            // The callback's own return value is dropped and Unit is returned in its place.
            this.callback.invoke(this.item);
            return Unit.INSTANCE;
         case 1:
            this.callback.invoke(this.item);
            return Unit.INSTANCE;
         case 2:
            this.callback.invoke(this.item);
            return Unit.INSTANCE;
         default:
            this.callback.invoke(this.item);
            return Unit.INSTANCE;
      }
   }
}
