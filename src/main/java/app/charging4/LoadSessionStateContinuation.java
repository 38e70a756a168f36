/*
 * One-shot coroutine launched by PaymentViewModel at construction. It reads the current
 * StartChargingParams from a LegalDocumentsAction and, when there are params, publishes their EVSE
 * id and optional icon as an EvseIconState.
 */
package app.charging4;

import app.action3.FlowHelper;
import app.zensania.LegalDocumentsAction;
import app.result.Outcome;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import charging.StartChargingParams;

public final class LoadSessionStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final LegalDocumentsAction action;
  public final PaymentViewModel viewModel;

  public LoadSessionStateContinuation(LegalDocumentsAction action, PaymentViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.action = action;
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    // Each run gets a fresh instance carrying the same action and view model; the scope argument
    // is dropped.
    return new LoadSessionStateContinuation(this.action, this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    return ((LoadSessionStateContinuation) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    Outcome.throwOnFailure(object);
    // When the current value is null, nothing is set and the view model keeps its initial
    // EvseIconState(null, null).
    StartChargingParams startChargingParams = (StartChargingParams) FlowHelper.currentValue(this.action);
    if (startChargingParams != null) {
      final var paymentViewModel = this.viewModel;
      // The icon is null when the params carry no details. For example, id "A1" with details whose
      // icon is 7 gives EvseIconState("A1", 7).
      paymentViewModel.setState(new EvseIconState(startChargingParams.getEvseId(), (startChargingParams.getDetails() != null ? Integer.valueOf(startChargingParams.getDetails().getIcon()) : null)));
    }
    // The body has no suspension point, so the coroutine finishes on its first run.
    return Unit.INSTANCE;
  }
}
