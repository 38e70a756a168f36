/*
 * Suspend lambda that gets a load flow from the CombinedFlowProvider's LoadRequester, with
 * isNotifySilentLoading set to true. It returns that flow as its result without suspending.
 */
package app.flow10;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class NotifyLambda extends SuspendLambda implements Function1 {
   public final CombinedFlowProvider provider;

   public NotifyLambda(CombinedFlowProvider provider, Continuation completion) {
      super(1, completion);
      this.provider = provider;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // Gives each invocation a fresh lambda bound to the new completion.
      return new NotifyLambda(this.provider, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      return ((NotifyLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, before any load is requested.
      ResultKt.throwOnFailure(result);
      LoadRequester requester = this.provider.config;
      LoadParams params = new LoadParams(true);
      return requester.requestLoad(params);
   }
}
