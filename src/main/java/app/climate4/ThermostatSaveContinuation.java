/*
 * Keeps the locals of PlanEditViewModel.saveThermostat across suspensions: the view model, an
 * AirConditioningStatus, a MutableStateFlow and a pending value. invokeSuspend records the resumed
 * result, sets the sign bit of label and re-enters the static saveThermostat with null, false and
 * this continuation.
 */
package app.climate4;

import app.climate6.AirConditioningStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThermostatSaveContinuation extends ContinuationImpl {
   public PlanEditViewModel viewModel;
   public AirConditioningStatus status;
   public kotlinx.coroutines.flow.MutableStateFlow stateFlow;
   public Object pending;
   public Object result;
   public int label;
   public final PlanEditViewModel owner;

   public ThermostatSaveContinuation(PlanEditViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return PlanEditViewModel.saveThermostat(this.owner, null, false, this);
   }
}
