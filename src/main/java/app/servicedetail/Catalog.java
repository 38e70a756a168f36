package app.servicedetail;

import app.action3.Producer;

import app.booking.model.PendingRequest;

import kotlin.Unit;

import teldatro.ServiceDetailViewModel;

public final class Catalog implements Producer {
   public final ProfileStore profileStore;

   public Catalog(ProfileStore profileStore) {
      this.profileStore = profileStore;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      PendingRequest request = (PendingRequest)(Object)unit;
      ((ServiceDetailViewModel)this.profileStore).pendingRequest = request;
      return unit;
   }
}
