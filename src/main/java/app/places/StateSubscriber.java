/*
 * A suspend lambda that runs once for each UiEvent in CombinedStateAction's chained flow. It
 * writes the event into the PlaceSelector through updatePlace. On a SuccessResult it also runs the
 * action's sink, a ClearChargerAction, which sets the request id to null. create copies the event
 * into a fresh instance, and invoke runs the body directly and returns Unit.
 */
package app.places;

import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.action3.FlowHelper;
import app.poi2.PlaceSelector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.result.Outcome;
import kotlin.coroutines.Continuation;

public final class StateSubscriber extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object event;
  public final CombinedStateAction owner;

  public StateSubscriber(final CombinedStateAction owner, final Continuation completion) {
    super(2, completion);
    this.owner = owner;
  }

  public final Continuation create(Object event, Continuation completion) {
    StateSubscriber subscriber = new StateSubscriber(owner, completion);
    // The event is kept in a field because invokeSuspend receives only the resume result.
    subscriber.event = event;
    return (Continuation)subscriber;
  }

  public final Object invoke(Object event, Object completion) {
    // event must be a UiEvent; any other type fails the cast before the body runs.
    StateSubscriber subscriber = (StateSubscriber)create((UiEvent)event, (Continuation)completion);
    event = Unit.INSTANCE;
    subscriber.invokeSuspend(event);
    return event;
  }

  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    Outcome.throwOnFailure(result);
    UiEvent current = (UiEvent)event;
    CombinedStateAction action = owner;
    ((PlaceSelector)action.source).updatePlace(current);
    // Events other than SuccessResult still update the place but leave the request id as it is.
    if (current instanceof SuccessResult) {
      FlowHelper.await(action.sink);
    }

    return Unit.INSTANCE;
  }
}
