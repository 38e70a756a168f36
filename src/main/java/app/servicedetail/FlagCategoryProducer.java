/*
 * Writes the view model's selectedCategory, the field that SelectedCategoryProducer reads, and
 * returns Unit; profileStore must be a ServiceDetailViewModel or the cast throws.
 */
package app.servicedetail;

import app.action3.Producer;

import app.booking.model.ObstacleArea;

import kotlin.Unit;

import teldatro.ServiceDetailViewModel;

public final class FlagCategoryProducer implements Producer {
   public final ProfileStore profileStore;

   public FlagCategoryProducer(ProfileStore profileStore) {
      this.profileStore = profileStore;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      ObstacleArea category = (ObstacleArea)(Object)unit;
      ((ServiceDetailViewModel)this.profileStore).selectedCategory = category;
      return unit;
   }
}
