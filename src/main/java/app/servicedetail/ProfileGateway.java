package app.servicedetail;

import app.action3.Producer;

import app.booking.model.ServiceDetail;

import kotlin.Unit;

import teldatro.ServiceDetailViewModel;

public final class ProfileGateway implements Producer {
   public final ProfileStore profileStore;
   /** The same view model as a field, as the reward detail (BadgeDataViewModel) reads it. */
   public final ProfileStore viewModel;

   public ProfileGateway(ProfileStore profileStore) {
      this.profileStore = profileStore;
      this.viewModel = profileStore;
   }

   /** The service detail view model whose selection this gateway clears (its profile store). */
   public final Object getViewModel() {
      return this.profileStore;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      ((ServiceDetailViewModel)this.profileStore).selectedServiceState.setValue(null);
      return unit;
   }
}
