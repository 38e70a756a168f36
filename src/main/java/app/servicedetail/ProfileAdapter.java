/*
 * Returns the view model's selectedService field; profileStore must be a ServiceDetailViewModel,
 * or the cast throws ClassCastException.
 */
package app.servicedetail;

import app.action3.Producer;

import teldatro.ServiceDetailViewModel;

public final class ProfileAdapter implements Producer {
   public final ProfileStore profileStore;

   public ProfileAdapter(ProfileStore profileStore) {
      this.profileStore = profileStore;
   }

   @Override
   public final Object invoke() {
      return ((ServiceDetailViewModel)this.profileStore).selectedService;
   }
}
