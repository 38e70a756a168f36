/*
 * Restarts the sheet's target-state observer each time it runs. invokeSuspend cancels the Job kept
 * in owner.observeJob, launches a new coroutine in the given scope that calls observeTargetState,
 * and stores that Job back in observeJob for the next run to cancel. create binds each run to its
 * own scope.
 */
package app.sheet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class RestartObservationEffect extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object scope;
  public final BottomSheetState owner;

  public RestartObservationEffect(BottomSheetState bottom_sheet_state, Continuation continuation) {
    super(2, continuation);
    this.owner = bottom_sheet_state;
  }

  public final Continuation create(Object obj, Continuation<?> continuation) {
    RestartObservationEffect restartobservationeffect = new RestartObservationEffect(this.owner, continuation);
    restartobservationeffect.scope = obj;
    return restartobservationeffect;
  }

  public final Object invoke(Object obj, Object obj2) {
    RestartObservationEffect restartobservationeffect = (RestartObservationEffect) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    restartobservationeffect.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    CoroutineScope coroutinescope = (CoroutineScope) this.scope;
    BottomSheetState bottomsheetstate = this.owner;
    Job job = bottomsheetstate.observeJob;
    // A null observeJob skips the cancel; otherwise the old observer is cancelled first, so runs
    // of this effect do not pile up observers.
    if (job != null) {
      job.cancel(null);
    }
    // The new Job is written to the shared field in place of the cancelled one; launch returns
    // without waiting for observeTargetState.
    bottomsheetstate.observeJob = BuildersKt.launch(coroutinescope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> bottomsheetstate.observeTargetState(continuation));
    return Unit.INSTANCE;
  }
}
