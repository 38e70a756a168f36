/*
 * Coroutine body bound to a LoadingViewModel that replaces the view model's state with an updated
 * copy of its current ChargingListState. create makes a fresh instance for each start, and invoke
 * builds one and runs its body at once. invokeSuspend rethrows any failure it was resumed with
 * before touching the state.
 */
package app.charging4;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import app.state5.BaseViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StateUpdateContinuation extends i_2 implements p_2 {
   public final LoadingViewModel viewModel;

   public StateUpdateContinuation(LoadingViewModel var1, Continuation var2) {
      super(2, var2);
      this.viewModel = var1;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new StateUpdateContinuation(this.viewModel, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      StateUpdateContinuation var3 = (StateUpdateContinuation)this.create((j)var1, (Continuation)var2);
      D_2 var4 = D_2.a;
      var3.invokeSuspend(var4);
      return var4;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      a_2 var2 = a_2.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(var1);
      BaseViewModel var3 = this.viewModel;
      // Reads the current state and writes back a copy in one step, passing false and true for the
      // two flags and 5 as the last argument, with no list argument.
      var3.setState(ChargingListState.copy((ChargingListState)var3.getState(), false, true, 5));
      return D_2.a;
   }
}
