package app.servicedetail;

import app.action3.Producer;

import app.booking.model.PendingRequest;

import kotlin.Unit;

import teldatro.ServiceDetailViewModel;

public final class Catalog implements Producer {
   public final ProfileStore profileStore;
   /** The same view model, as the search-service step (SearchServiceNavigation) reads it. */
   public final ProfileStore viewModel;

   public Catalog(ProfileStore profileStore) {
      this.profileStore = profileStore;
      this.viewModel = profileStore;
   }

   /** Clears the pending request: the search that it was set for has read it (ServiceBookingViewModel). */
   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      PendingRequest request = null;
      ((ServiceDetailViewModel)this.profileStore).pendingRequest = request;
      return unit;
   }
}
