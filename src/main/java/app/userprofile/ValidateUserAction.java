/*
 * Suspend handler that ignores its input and runs a LoadUserId block for the repository inside
 * withContext on CoroutineConfig.dispatcher, suspending the caller until it completes.
 */
package app.userprofile;

import kotlinx.coroutines.BuildersKt;
import app.action3.SuspendHandler;
import app.data.pipeline.LoadUserId;
import app.data.pipeline.UserRepository;
import app.dispatch3.CoroutineConfig;
import kotlin.coroutines.Continuation;

public final class ValidateUserAction implements SuspendHandler {
   public final UserRepository store;

   public ValidateUserAction(UserRepository store) {
      this.store = store;
   }

   @Override
   public final Object handle(Object input, Continuation continuation) {
      UserRepository repository = this.store;
      // A null repository throws NullPointerException here, before the context switch.
      repository.getClass();
      return BuildersKt.withContext(CoroutineConfig.dispatcher, new LoadUserId(repository, (Continuation)null), continuation);
   }
}
