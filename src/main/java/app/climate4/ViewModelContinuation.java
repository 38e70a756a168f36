/*
 * Saves ThermostatViewModel.applyMode across a suspension, holding the view model in a field;
 * invokeSuspend stores the resumed result, sets the sign bit of label and calls the static
 * applyMode again with null and this continuation.
 */
package app.climate4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
   public ThermostatViewModel viewModel;
   public Object result;
   public int label;
   public final ThermostatViewModel owner;

   public ViewModelContinuation(ThermostatViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ThermostatViewModel.applyMode(this.owner, null, this);
   }
}
