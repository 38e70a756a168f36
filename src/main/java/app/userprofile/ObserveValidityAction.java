/*
 * Producer that combines the repository's profile flow, its mutex, a reference to isUserValid on
 * this repository and a suspend check into one flow through withMutexLock. The check is a
 * ValidityCheckFunction, which runs the held CollectAction through FlowHelper.produce.
 */
package app.userprofile;

import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.data.pipeline.UserRepository;
import app.parking.pay.MappingFlow;
import app.screens2.EnrollmentScreenKt;
import app.vehicle.backup.ReceiverStateAccessor;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ObserveValidityAction implements Producer {
   public final CollectAction checkAction;
   public final UserRepository store;

   public ObserveValidityAction(UserRepository store, CollectAction checkAction) {
      this.store = store;
      this.checkAction = checkAction;
   }

   @Override
   public final Flow invoke() {
      UserRepository repository = this.store;
      MappingFlow profiles = repository.getProfileFlow();
      // The descriptor gives isUserValid the signature ()Z: no arguments, a boolean result.
      ReceiverStateAccessor validity = new ReceiverStateAccessor(0, 9, UserRepository.class, this.store, "isUserValid", "isUserValid()Z");
      Function1 check = new ValidityCheckFunction(this, (Continuation)null);
      return EnrollmentScreenKt.withMutexLock(profiles, repository.getMutex(), validity, check);
   }
}
