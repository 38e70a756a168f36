/*
 * A suspend block for ThermostatViewModel that recomputes its state through
 * ErrorMappers.withConsentText, using the current consent and fire-and-forget flags and the view
 * model's stringResource. It never suspends: invoke makes a copy through create, runs it once and
 * returns Unit.
 */
package app.climate4;

import app.screens2.ErrorMappers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateStateAction extends SuspendLambda implements Function2 {
   public final ThermostatViewModel viewModel;

   public UpdateStateAction(ThermostatViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // The scope argument is not kept, because the body needs only the view model.
      return new UpdateStateAction(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UpdateStateAction action = (UpdateStateAction)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ThermostatViewModel viewModel = this.viewModel;
      boolean consent = ((ThermostatState)viewModel.getState()).consent;
      // The state, the consent value and the fire-and-forget flag all come from the same view
      // model, so the result depends only on its current state and stringResource.
      viewModel.setState(ErrorMappers.withConsentText((ThermostatState)viewModel.getState(), viewModel.stringResource, consent, ((ThermostatState)viewModel.getState()).isFireAndForgetEnabled));
      return Unit.INSTANCE;
   }
}
