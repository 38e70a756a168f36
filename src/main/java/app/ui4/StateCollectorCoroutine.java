/*
 * A suspend lambda that, when started in a CoroutineScope, reads the active MutableState once. If
 * it is true, it launches FadeInAnimation on the first Animatable and FloatAnimationCoroutine on
 * the second as child coroutines of that scope. create copies the captured state into a fresh
 * instance and stores the scope, and invoke builds that instance and runs its body. invokeSuspend
 * never suspends, so the lambda completes in one step while the launched animations keep running
 * in the scope.
 */
package app.ui4;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.animation.core.Animatable;

// Coroutine that launches both animations when the bound state is true.
public final class StateCollectorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   // Scope the coroutine runs in
   public Object scope;
   // Whether the animations should run
   public final MutableState active;
   /**
    * Driven by FadeInAnimation once the state is true.
    */
   public final Animatable firstState;
   /**
    * Driven by FloatAnimationCoroutine once the state is true.
    */
   public final Animatable secondState;

   public StateCollectorCoroutine(
      final MutableState active,
      final Animatable firstState,
      final Animatable secondState,
      final Continuation $completion
   ) {
      // Arity 2 covers the scope argument and the continuation.
      super(2, $completion);
      this.active = active;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // captures scope
      final Animatable firstState = this.firstState;
      final Animatable secondState = this.secondState;
      StateCollectorCoroutine coroutine = new StateCollectorCoroutine(
         this.active,
         firstState,
         secondState,
         completion
      );
      // The scope must be stored before invokeSuspend runs, which casts it to CoroutineScope.
      coroutine.scope = value;
      return (Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Builds a new instance per call, so the scope field of this instance is never used.
      StateCollectorCoroutine coroutine = (StateCollectorCoroutine) create(
         (CoroutineScope) value,
         (Continuation) completion
      );
      Unit result = Unit.INSTANCE;
      // The body never returns the suspended marker, so returning Unit directly matches what it
      // produced.
      coroutine.invokeSuspend(result);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      final CoroutineSingletons $coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value carries a failure, before any state is read.
      ResultKt.throwOnFailure($result);

      final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // The value is read once, not observed, so a later change to true launches nothing; a null
      // value fails when it is unboxed.
      if ((Boolean) this.active.getValue()) {
         // start both animations
         BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FadeInAnimation(this.firstState, null));
         // Both launches start at once and run side by side; the second does not wait for the
         // first to finish.
         BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FloatAnimationCoroutine(this.secondState, null));
      }
      return Unit.INSTANCE;
   }
}
