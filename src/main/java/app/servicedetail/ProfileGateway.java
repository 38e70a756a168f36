package app.servicedetail;

import app.action3.Producer;

import app.booking.model.ServiceDetail;

import kotlin.Unit;

import teldatro.ServiceDetailViewModel;

public final class ProfileGateway implements Producer {
   public final ProfileStore profileStore;

   public ProfileGateway(ProfileStore profileStore) {
      this.profileStore = profileStore;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      ((ServiceDetailViewModel)this.profileStore).selectedServiceState.setValue(null);
      return unit;
   }
}
