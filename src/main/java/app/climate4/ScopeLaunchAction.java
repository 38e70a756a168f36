/*
 * A suspend block for ThermostatViewModel that, when run in a CoroutineScope, starts
 * InitialLoadJob there as a child coroutine and finishes without waiting for it. create makes a
 * fresh copy bound to the given scope, invoke runs that copy at once, and invokeSuspend does the
 * launch.
 */
package app.climate4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLaunchAction extends SuspendLambda implements Function2 {
   public Object scope;
   public final ThermostatViewModel viewModel;

   public ScopeLaunchAction(ThermostatViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      ScopeLaunchAction action = new ScopeLaunchAction(this.viewModel, continuation);
      action.scope = scope;
      return action;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ScopeLaunchAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The Job from launch is returned instead of Unit, so invoke hands that Job back to its
      // caller.
      return kotlinx.coroutines.BuildersKt.launch((CoroutineScope)this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitialLoadJob(this.viewModel, null));
   }
}
