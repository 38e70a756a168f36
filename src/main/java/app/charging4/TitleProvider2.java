/*
 * Builds a ButtonClickEvent labelled with a resource entry name from the view model's resource
 * provider. Index 0 picks one id, and every other index, 1 or not, falls through to the second.
 */
package app.charging4;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;

public final class TitleProvider2 implements Function0 {
   public final int index;
   public final ChargingViewModel viewModel;

   public TitleProvider2(ChargingViewModel var1, int var2) {
      this.index = var2;
      this.viewModel = var1;
   }

   @Override
   public final Object invoke() {
      Object var1;
      switch(this.index) {
      case 0:
         // The cast throws ClassCastException when resourceProvider is not an AndroidResources.
         var1 = new ButtonClickEvent(((AndroidResources)this.viewModel.resourceProvider).getResourceEntryName2(2131886922));
         break;
      case 1:
      default:
         var1 = new ButtonClickEvent(((AndroidResources)this.viewModel.resourceProvider).getResourceEntryName2(2131886935));
      }

      return var1;
   }
}
