/*
 * Producer that clears the repository's local store, cast to ValidityTracker, and returns Unit; a
 * store of another type throws ClassCastException.
 */
package app.userprofile;

import kotlin.Unit;
import app.action3.Producer;
import app.cache2.ValidityTracker;
import app.data.pipeline.UserRepository;

public final class ClearTokenAction implements Producer {
   public final UserRepository store;

   public ClearTokenAction(UserRepository store) {
      this.store = store;
   }

   @Override
   public final Object invoke() {
      ((ValidityTracker)this.store.getLocalStore()).clear();
      return Unit.INSTANCE;
   }
}
