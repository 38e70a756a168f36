/*
 * Returns the view model's selectedCategory, the field that FlagCategoryProducer writes; the cast
 * needs profileStore to be a ServiceDetailViewModel.
 */
package app.servicedetail;

import app.action3.Producer;

import teldatro.ServiceDetailViewModel;

public final class SelectedCategoryProducer implements Producer {
   public final ProfileStore profileStore;

   public SelectedCategoryProducer(ProfileStore profileStore) {
      this.profileStore = profileStore;
   }

   @Override
   public final Object invoke() {
      return ((ServiceDetailViewModel)this.profileStore).selectedCategory;
   }
}
