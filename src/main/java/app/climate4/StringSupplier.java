/*
 * Produces a ToggleClickEvent for a ClimateViewModel toggle, carrying a resource entry name and
 * the enabled flag. kind 0 uses one string resource id and any other kind uses another;
 * stringResolver must be an AndroidResources, or the cast throws ClassCastException.
 */
package app.climate4;

import analytics2.ToggleClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Function0 {
   public final int kind;
   public final ClimateViewModel viewModel;
   public final boolean enabled;

   public StringSupplier(ClimateViewModel viewModel, boolean enabled, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0 -> {
            return new ToggleClickEvent(((AndroidResources)this.viewModel.stringResolver).getResourceEntryName2(2131886190), this.enabled);
         }
         default -> {
            return new ToggleClickEvent(((AndroidResources)this.viewModel.stringResolver).getResourceEntryName2(2131886214), this.enabled);
         }
      }
   }
}
