/*
 * Suspend lambda that, given a CoroutineScope, launches ChargingWatcher, ChargingEventReporter and
 * BatterySupportToggle as three child coroutines sharing one view model. It returns Unit without
 * waiting for any of them.
 */
package app.charging4;

import app.result.Outcome;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StartupLaunchAction extends SuspendLambda implements Function2 {
  /**
   * The receiver scope stored by create; invokeSuspend casts it back to launch the children into
   * it.
   */
  public Object scope;
  public final ParkingManeuverDirectionSideStatus viewModel;

  public StartupLaunchAction(ParkingManeuverDirectionSideStatus viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    StartupLaunchAction startupLaunchAction = new StartupLaunchAction(this.viewModel, continuation);
    // Without this assignment invokeSuspend would read a null scope.
    startupLaunchAction.scope = object;
    return startupLaunchAction;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    return ((StartupLaunchAction) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    Outcome.throwOnFailure(object);
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
    ParkingManeuverDirectionSideStatus paramParkingManeuverDirectionSideStatus = this.viewModel;
    // Launching in the given scope ties all three children to that scope's job. They run
    // concurrently, and the order of these calls does not fix the order in which they run.
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChargingWatcher(paramParkingManeuverDirectionSideStatus, null));
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChargingEventReporter(paramParkingManeuverDirectionSideStatus, null));
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatterySupportToggle(paramParkingManeuverDirectionSideStatus, null));
    return Unit.INSTANCE;
  }
}
