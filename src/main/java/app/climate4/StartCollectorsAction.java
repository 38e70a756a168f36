/*
 * A suspend block for GarageViewModel that launches StateCollector and StartupCollector as two
 * separate coroutines in the scope it runs in, then completes at once. invoke binds a fresh copy
 * to the scope through create, runs its body and always returns Unit.
 */
package app.climate4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartCollectorsAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final GarageViewModel viewModel;

   public StartCollectorsAction(GarageViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      StartCollectorsAction action = new StartCollectorsAction(this.viewModel, continuation);
      action.scope = scope;
      return action;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      StartCollectorsAction action = (StartCollectorsAction)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The body's return value is ignored, since the body only launches and never suspends.
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      // Both coroutines use the default start and an empty extra context, so they run in the
      // scope's own context and neither waits for the other.
      kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateCollector(this.viewModel, null));
      kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupCollector(this.viewModel, null));
      return Unit.INSTANCE;
   }
}
