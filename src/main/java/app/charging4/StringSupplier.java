/*
 * Produces a ButtonClickEvent labelled with a resource entry name looked up through the variant's
 * string resource, where index picks one of four fixed resource ids.
 */
package app.charging4;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;

public final class StringSupplier implements a_2 {
   public final int index;
   public final AlertVariant variant;

   public StringSupplier(AlertVariant var1, int var2) {
      this.index = var2;
      this.variant = var1;
   }

   @Override
   public final Object invoke() {
      Object var1;
      // Indexes 0, 1 and 2 each pick their own id; 3 and every other value, negative ones
      // included, share the last id, so an out-of-range index still yields an event.
      switch(this.index) {
      case 0:
         // The cast throws ClassCastException if the variant's stringResource is some other
         // StringResource type.
         var1 = new ButtonClickEvent(((AndroidResources)this.variant.stringResource).getResourceEntryName2(2131886860));
         break;
      case 1:
         var1 = new ButtonClickEvent(((AndroidResources)this.variant.stringResource).getResourceEntryName2(2131886861));
         break;
      case 2:
         var1 = new ButtonClickEvent(((AndroidResources)this.variant.stringResource).getResourceEntryName2(2131886859));
         break;
      case 3:
      default:
         var1 = new ButtonClickEvent(((AndroidResources)this.variant.stringResource).getResourceEntryName2(2131886858));
      }

      return var1;
   }
}
