/*
 * Clears the view model's validity tracker, so its isValid returns false until the next stamp;
 * profileStore must be a ServiceDetailViewModel whose callback is a ValidityTracker.
 */
package app.servicedetail;

import app.action3.Producer;

import app.cache2.ValidityTracker;

import kotlin.Unit;

import teldatro.ServiceDetailViewModel;

public final class CacheClearProducer implements Producer {
   public final ProfileStore profileStore;

   public CacheClearProducer(ProfileStore profileStore) {
      this.profileStore = profileStore;
   }

   @Override
   public final Object invoke() {
      ((ValidityTracker)((ServiceDetailViewModel)this.profileStore).callback).clear();
      return Unit.INSTANCE;
   }
}
