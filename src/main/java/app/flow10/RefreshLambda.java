/*
 * Suspend lambda whose result is whatever FlowHelper.resolve returns for the CombinedLoader's
 * Collector. It never suspends.
 */
package app.flow10;

import app.action3.FlowHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class RefreshLambda extends SuspendLambda implements Function1 {
   public final CombinedLoader provider;

   public RefreshLambda(CombinedLoader provider, Continuation completion) {
      super(1, completion);
      this.provider = provider;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // Each invoke runs on a new instance bound to the completion it is given.
      return new RefreshLambda(this.provider, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      return ((RefreshLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown first, so the Collector is resolved only on success.
      ResultKt.throwOnFailure(result);
      return FlowHelper.resolve(this.provider.sourceFactory);
   }
}
