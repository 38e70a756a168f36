/*
 * Coroutine body that starts a sheet animation without waiting for it. create binds a fresh copy
 * to the CoroutineScope it is given, invoke runs create then invokeSuspend, and invokeSuspend
 * launches a child coroutine in that scope which calls owner.animateTo with the captured flag,
 * target state and spec. The body returns the child's Job at once, so the caller can cancel the
 * animation but is not suspended by it.
 */
package app.sheet;

import androidx.compose.animation.core.AnimationSpec;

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

public final class AnimateToStateLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object scope;
  public final boolean animate;
  public final BottomSheetState owner;
  public final CollapseState collapse;
  public final AnimationSpec spec;

  public AnimateToStateLauncher(boolean should_animate, BottomSheetState bottom_sheet_state, CollapseState collapse_state, AnimationSpec animation_spec, Continuation continuation) {
    super(2, continuation);
    this.animate = should_animate;
    this.owner = bottom_sheet_state;
    this.collapse = collapse_state;
    this.spec = animation_spec;
  }

  /**
   * A new instance per run keeps the scope field tied to one call; the captured values are passed
   * through unchanged.
   */
  public final Continuation create(Object obj, Continuation<?> continuation) {
    CollapseState collapse_state = this.collapse;
    AnimationSpec animation_spec = this.spec;
    AnimateToStateLauncher animatetostatelauncher = new AnimateToStateLauncher(this.animate, this.owner, collapse_state, animation_spec, continuation);
    animatetostatelauncher.scope = obj;
    return animatetostatelauncher;
  }

  public final Object invoke(Object obj, Object obj2) {
    return ((AnimateToStateLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows at once if the body was resumed with a failure, before anything is launched.
    ResultKt.throwOnFailure(obj);
    CoroutineScope coroutinescope = (CoroutineScope) this.scope;
    BottomSheetState bottomsheetstate = this.owner;
    CollapseState collapse_state = this.collapse;
    boolean should_animate = this.animate;
    AnimationSpec animation_spec = this.spec;
    // A failure inside the launched animation goes to the scope's job, not to whoever invoked this
    // lambda.
    return BuildersKt.launch(coroutinescope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> bottomsheetstate.animateTo(should_animate, collapse_state, animation_spec, continuation));
  }
}
