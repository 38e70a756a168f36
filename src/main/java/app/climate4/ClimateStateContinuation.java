/*
 * Keeps the locals of HeaterViewModel.handleAction (view model, value, state, item list and
 * enabled flag) across suspensions; invokeSuspend stores the resumed result, sets the sign bit of
 * label and re-enters the static handleAction with this object.
 */
package app.climate4;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClimateStateContinuation extends ContinuationImpl {
   public HeaterViewModel viewModel;
   public Object value;
   public Object state;
   public List items;
   public boolean enabled;
   public Object result;
   public int label;
   public final HeaterViewModel owner;

   public ClimateStateContinuation(HeaterViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return HeaterViewModel.handleAction(this.owner, null, this);
   }
}
