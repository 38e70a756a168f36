package app.places;

import app.action3.FlowHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.result.Outcome;
import kotlin.coroutines.Continuation;

/**
 * One-argument suspend body that awaits the owner's LoadAction flow; it serves as the retry step
 * in ReloadAction.
 */
public final class RetrieveSuspendFunction extends SuspendLambda implements Function1<Object, Object> {
  public final ReloadAction owner;
  /** 1 once the load was started (this body is resumed with its result). */
  public int label;

  public RetrieveSuspendFunction(final ReloadAction owner, final Continuation completion) {
    super(1, completion);
    this.owner = owner;
  }

  public final Continuation create(Continuation completion) {
    return (Continuation)(new RetrieveSuspendFunction(owner, completion));
  }

  public final Object invoke(Object completion) {
    // A fresh copy is made for each call, so concurrent invocations never share state.
    return ((RetrieveSuspendFunction)create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown here, before any work is done.
    Outcome.throwOnFailure(result);
    // Resumed once the load settled: the refresh is done
    if (label++ > 0) return Unit.INSTANCE;
    // The load collected up to its first settled result (its step keeps it in the favourites' store)
    return app.collect.FlowUtils.firstSettled((kotlinx.coroutines.flow.Flow) FlowHelper.await(owner.flow), this);
  }
}
