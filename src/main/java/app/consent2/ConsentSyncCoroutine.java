/*
 * Coroutine body that, for a ConsentViewModel, collects that view model's sync source and then
 * finishes at once without suspending.
 */
package app.consent2;

import kotlinx.coroutines.CoroutineScope;
import app.action3.FlowHelper;
import app.result.Outcome;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConsentSyncCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {

  public final ConsentViewModel viewModel;

  public ConsentSyncCoroutine(ConsentViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Each start gets a fresh instance bound to the same view model, so nothing carries over
    // between runs.
    return new ConsentSyncCoroutine(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // The scope argument is only cast and never read; the body runs with Unit as its resume value.
    return ((ConsentSyncCoroutine) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    Outcome.throwOnFailure($result);
    FlowHelper.collect(this.viewModel.syncSource);
    return Unit.INSTANCE;
  }
}
