/*
 * Returns the view model's pending request, the field that Catalog sets to null, so after Catalog
 * runs this yields null.
 */
package app.servicedetail;

import app.action3.Producer;

import teldatro.ServiceDetailViewModel;

public final class PendingRequestProducer implements Producer {
   public final ProfileStore profileStore;

   public PendingRequestProducer(ProfileStore profileStore) {
      this.profileStore = profileStore;
   }

   @Override
   public final Object invoke() {
      return ((ServiceDetailViewModel)this.profileStore).pendingRequest;
   }
}
