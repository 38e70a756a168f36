/*
 * Suspend handler that ignores its input and returns whatever the repository's loadUser call gives
 * for the passed continuation.
 */
package app.userprofile;

import app.action3.SuspendHandler;
import app.data.pipeline.UserRepository;
import kotlin.coroutines.Continuation;

public final class LoadProfileAction implements SuspendHandler {
   public final UserRepository store;

   public LoadProfileAction(UserRepository store) {
      this.store = store;
   }

   @Override
   public final Object handle(Object input, Continuation continuation) {
      return this.store.loadUser(continuation);
   }
}
