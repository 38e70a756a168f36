/*
 * Sets the view model's initialized flag to true, the value InitializedProducer returns
 * afterwards, and returns Unit; profileStore must be a ServiceDetailViewModel or the cast throws.
 */
package app.servicedetail;

import app.action3.Producer;

import kotlin.Unit;

import teldatro.ServiceDetailViewModel;

public final class UserProfileSource implements Producer {
   public final ProfileStore profileStore;

   public UserProfileSource(ProfileStore profileStore) {
      this.profileStore = profileStore;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      boolean initialized = true;
      ((ServiceDetailViewModel)this.profileStore).initialized = initialized;
      return unit;
   }
}
