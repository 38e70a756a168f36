/*
 * Coroutine body that marks a ProfileEditViewModel's DealerDetailsState by copying it with true in
 * the third position, then finishes without suspending. ProfileStateUpdater index 0 writes false
 * into that same position with the same trailing argument.
 */
package dealer.state;

import kotlinx.coroutines.flow.FlowCollector;
import app.result.Outcome;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProfileRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final ProfileEditViewModel viewModel;

  public ProfileRefreshCoroutine(ProfileEditViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ProfileRefreshCoroutine(viewModel, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // The FlowCollector argument is only cast and never used; each run is a fresh instance.
    return ((ProfileRefreshCoroutine) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    Outcome.throwOnFailure($result);
    // Reads the current state right before writing, so the copy is based on the latest value.
    this.viewModel.setState(DealerDetailsState.copy((DealerDetailsState) this.viewModel.getState(), null, false, true, false, null, null, null, null, null, null, false, 2043));
    return Unit.INSTANCE;
  }
}
