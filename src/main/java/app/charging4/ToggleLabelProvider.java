/*
 * Builds a ToggleClickEvent for one of three toggles chosen by index, labelled with a resource
 * entry name from the view model's resource provider and carrying the opposite of the enabled flag
 * it was created with.
 */
package app.charging4;

import analytics2.ToggleClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;

public final class ToggleLabelProvider implements Function0 {
   public final int index;
   public final ChargingViewModel viewModel;
   public final boolean enabled;

   public ToggleLabelProvider(ChargingViewModel var1, boolean var2, int var3) {
      this.index = var3;
      this.viewModel = var1;
      this.enabled = var2;
   }

   @Override
   public final Object invoke() {
      Object var1;
      // Index 0 and 1 choose their own ids, and 2 or any other value takes the default id.
      switch(this.index) {
      case 0:
         // enabled ^ true is the negation, so a provider made with enabled true sends false, and
         // one made with false sends true.
         var1 = new ToggleClickEvent(((AndroidResources)this.viewModel.resourceProvider).getResourceEntryName2(2131886920), this.enabled ^ true);
         break;
      case 1:
         var1 = new ToggleClickEvent(((AndroidResources)this.viewModel.resourceProvider).getResourceEntryName2(2131886941), this.enabled ^ true);
         break;
      default:
         var1 = new ToggleClickEvent(((AndroidResources)this.viewModel.resourceProvider).getResourceEntryName2(2131886921), this.enabled ^ true);
      }

      return var1;
   }
}
