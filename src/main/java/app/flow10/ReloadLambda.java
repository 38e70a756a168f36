/*
 * Suspend lambda that resolves SyncProvider's DataFlowProvider loader through FlowHelper.resolve
 * and returns the result without suspending. SyncProvider passes it to withMutexLock.
 */
package app.flow10;

import app.action3.FlowHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ReloadLambda extends SuspendLambda implements Function1 {
   public final SyncProvider provider;

   public ReloadLambda(SyncProvider provider, Continuation completion) {
      super(1, completion);
      this.provider = provider;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // Each invoke gets its own instance bound to the given completion.
      return new ReloadLambda(this.provider, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      return ((ReloadLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume result, so the loader is resolved only after a successful resume.
      ResultKt.throwOnFailure(result);
      return FlowHelper.resolve(this.provider.loader);
   }
}
