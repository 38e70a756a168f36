/*
 * Suspend lambda attached by StreamProvider to its ChainedFlow. Each UiEvent it is invoked with is
 * handed to the view model's onDataReceived through the provider's store.
 */
package app.flow10;

import app.charging8.ChargingViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow3.UiEvent;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class StateUpdateLambda extends SuspendLambda implements Function2 {
   public Object value;
   public final StreamProvider provider;

   public StateUpdateLambda(StreamProvider provider, Continuation completion) {
      super(2, completion);
      this.provider = provider;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The copy keeps the event in value, so each invocation reads its own event rather than a
      // shared one.
      StateUpdateLambda lambda = new StateUpdateLambda(this.provider, completion);
      lambda.value = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      StateUpdateLambda lambda = (StateUpdateLambda)this.create((UiEvent)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend always ends with Unit and never suspends, so its result is discarded.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before the event reaches the view model.
      ResultKt.throwOnFailure(result);
      UiEvent it = (UiEvent)this.value;
      // The provider's store must be a ChargingViewModel, or this cast throws.
      ChargingViewModel viewModel = (ChargingViewModel)this.provider.store;
      viewModel.onDataReceived(it);
      return Unit.INSTANCE;
   }
}
