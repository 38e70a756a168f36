/*
 * Collects Result values after a ClimateViewModel toggle operation and writes the outcome into the
 * view model's state. kind selects the switch: 0 writes enabled into the first argument of
 * ClimateState.copy, and any other kind writes it into the second, each with its own final copy
 * argument. In either case, an ErrorResult stores a message built by ClimateScreens.errorMessage
 * using the view model's stringResolver, and a Result that is neither error nor success throws
 * NoWhenBranchMatchedException.
 */
package app.climate4;

import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.ui10.ClimateScreens;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateUpdateCollector implements FlowCollector {
   public final int kind;
   public final ClimateViewModel viewModel;
   public final boolean enabled;

   public StateUpdateCollector(ClimateViewModel viewModel, boolean enabled, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.enabled = enabled;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (this.kind) {
         // With kind 0, enabled true and a SuccessResult, the copy passes true as the first
         // argument and null as the second.
         case 0 -> {
            Result result = (Result)value;
            boolean isError = result instanceof ErrorResult;
            ClimateViewModel viewModel = this.viewModel;
            ClimateState newState;
            if (isError) {
               newState = ClimateState.copy((ClimateState)viewModel.getState(), null, null, false, false, false, false, false, false, 0, ClimateScreens.errorMessage((ErrorResult)result, viewModel.stringResolver), 511);
            } else {
               if (!(result instanceof SuccessResult)) {
                  throw new kotlin.NoWhenBranchMatchedException();
               }

               newState = ClimateState.copy((ClimateState)viewModel.getState(), this.enabled, null, false, false, false, false, false, false, 0, null, 1022);
            }

            // The state is replaced in a single setState call, so observers see one update, and
            // Unit is returned without suspending.
            viewModel.setState(newState);
            return Unit.INSTANCE;
         }
         default -> {
            Result result = (Result)value;
            boolean isError = result instanceof ErrorResult;
            ClimateViewModel viewModel = this.viewModel;
            ClimateState newState;
            if (isError) {
               newState = ClimateState.copy((ClimateState)viewModel.getState(), null, null, false, false, false, false, false, false, 0, ClimateScreens.errorMessage((ErrorResult)result, viewModel.stringResolver), 511);
            } else {
               if (!(result instanceof SuccessResult)) {
                  throw new kotlin.NoWhenBranchMatchedException();
               }

               newState = ClimateState.copy((ClimateState)viewModel.getState(), null, this.enabled, false, false, false, false, false, false, 0, null, 1021);
            }

            viewModel.setState(newState);
            return Unit.INSTANCE;
         }
      }
   }
}
