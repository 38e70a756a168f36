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
      ServiceDetail detail = (ServiceDetail)(Object)unit;
      ((ServiceDetailViewModel)this.profileStore).selectedServiceState.update(detail);
      return unit;
   }
}
