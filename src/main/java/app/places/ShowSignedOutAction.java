/*
 * A two-argument suspend lambda that clears the ValidityTracker behind owner.dataSource, an
 * ErrorStateHolder's repository. create ignores its value and builds a fresh instance bound to the
 * same owner. invoke runs the body at once, ignores what the body returns and always returns Unit.
 * The body has no suspension point and finishes in one call.
 */
package app.places;

import app.cache2.ValidityTracker;
import app.poi2.ErrorStateHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.result.Outcome;
import kotlin.coroutines.Continuation;

public final class ShowSignedOutAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final PlaceByIdLoader owner;

  public ShowSignedOutAction(final PlaceByIdLoader owner, final Continuation completion) {
    super(2, completion);
    this.owner = owner;
  }

  public final Continuation create(Object value, Continuation completion) {
    return (Continuation)(new ShowSignedOutAction(owner, completion));
  }

  public final Object invoke(Object value, Object completion) {
    // value must be a Unit; anything else fails the cast before the body runs.
    ShowSignedOutAction action = (ShowSignedOutAction)create((Unit)value, (Continuation)completion);
    value = Unit.INSTANCE;
    action.invokeSuspend(value);
    return value;
  }

  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    Outcome.throwOnFailure(result);
    ((ValidityTracker)((ErrorStateHolder)owner.dataSource).repository).clear();
    return Unit.INSTANCE;
  }
}
