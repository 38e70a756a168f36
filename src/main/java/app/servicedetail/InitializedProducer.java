/*
 * Reads the view model's initialized flag, which UserProfileSource sets to true; profileStore must
 * be a ServiceDetailViewModel or the cast throws.
 */
package app.servicedetail;

import app.action3.Producer;

import teldatro.ServiceDetailViewModel;

public final class InitializedProducer implements Producer {
   public final ProfileStore profileStore;

   public InitializedProducer(ProfileStore profileStore) {
      this.profileStore = profileStore;
   }

   @Override
   public final Object invoke() {
      return ((ServiceDetailViewModel)this.profileStore).initialized;
   }
}
