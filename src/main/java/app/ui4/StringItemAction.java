package app.ui4;

import app.account.CampaignItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Emits an item action with the item's id or the item itself, depending on the kind.
public final class StringItemAction implements Function0 {

   public final app.account.CampaignItem item;      // item (final app.account.CampaignItem)
   // Bound callback
   public final Function1 callback;      // callback (final Function1)
   public final int kind;

   public StringItemAction(final Function1 callback, final app.account.CampaignItem item, final int kind) {
      this.kind = kind;
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            // Kinds 0, 2 and any other value pass item.id. Only kind 1 passes the whole
            // CampaignItem, so the callback has to accept both types.
            this.callback.invoke(this.item.id);
            return Unit.INSTANCE;
         case 1:
            this.callback.invoke(this.item);
            return Unit.INSTANCE;
         case 2:
            this.callback.invoke(this.item.id);
            return Unit.INSTANCE;
         default:
            // Unknown kinds fall through here and behave like kind 0.
            this.callback.invoke(this.item.id);
            return Unit.INSTANCE;
      }
   }
}
