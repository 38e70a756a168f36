/*
 * Function0 that builds a ButtonClickEvent from the resource entry name of one of two string
 * resources, chosen by index.
 */
package app.session6;

import analytics2.ButtonClickEvent;
import app.polling.AndroidResources;
import kotlin.jvm.functions.Function0;

public final class LabelProvider implements Function0 {
   public final int index;
   public final LoadingViewModel viewModel;

   public LabelProvider(LoadingViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Index 0 picks the first resource; any other index, negative or large, falls through to the
      // second.
      switch(this.index) {
      case 0:
         // stringProvider is read on each invoke and must be an AndroidResources, or the cast
         // throws.
         return new ButtonClickEvent(((AndroidResources)this.viewModel.stringProvider).getResourceEntryName(2131886780));
      default:
         return new ButtonClickEvent(((AndroidResources)this.viewModel.stringProvider).getResourceEntryName(2131886798));
      }
   }
}
