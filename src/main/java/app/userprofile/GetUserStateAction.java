/*
 * Producer that returns the repository's capability flow as is, without collecting or transforming
 * it.
 */
package app.userprofile;

import app.action3.Producer;
import app.data.pipeline.UserRepository;

public final class GetUserStateAction implements Producer {
   public final UserRepository store;

   public GetUserStateAction(UserRepository store) {
      this.store = store;
   }

   @Override
   public final Object invoke() {
      return this.store.getCapabilityFlow();
   }
}
