/*
 * Coroutine body that runs the sheet's load animation in the background. create binds a new
 * instance to the scope it is given, invoke runs it and returns Unit, and invokeSuspend launches a
 * child coroutine in that scope that calls owner.animateOnLoad with the captured Animatable.
 */
package app.sheet;

import androidx.compose.animation.core.Animatable;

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

public final class CardLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object scope;
  public final BottomSheetState owner;
  public final Animatable animatable;

  public CardLoadEffect(BottomSheetState bottom_sheet_state, Animatable animatable, Continuation continuation) {
    super(2, continuation);
    this.owner = bottom_sheet_state;
    this.animatable = animatable;
  }

  public final Continuation create(Object obj, Continuation<?> continuation) {
    CardLoadEffect cardloadeffect = new CardLoadEffect(this.owner, this.animatable, continuation);
    cardloadeffect.scope = obj;
    return cardloadeffect;
  }

  public final Object invoke(Object obj, Object obj2) {
    CardLoadEffect cardloadeffect = (CardLoadEffect) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    // The value invokeSuspend returns is dropped, so callers cannot get the launched Job from
    // invoke.
    cardloadeffect.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    CoroutineScope coroutinescope = (CoroutineScope) this.scope;
    Animatable animatable = this.animatable;
    BottomSheetState bottomsheetstate = this.owner;
    // launch does not wait, so the body ends at once while the animation runs in the child and
    // stops when the scope is cancelled.
    BuildersKt.launch(coroutinescope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> bottomsheetstate.animateOnLoad(animatable, continuation));
    return Unit.INSTANCE;
  }
}
