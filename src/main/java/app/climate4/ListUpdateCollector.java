/*
 * Collects Result values for one plan's enable toggle. An ErrorResult goes to the view model's
 * connection monitor. A SuccessResult rebuilds the plan list so that every card gets the standard
 * label, and the card whose id equals planId also takes the new enabled flag. Any other Result
 * type throws NoWhenBranchMatchedException.
 */
package app.climate4;

import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.screens2.TimerMappers;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListUpdateCollector implements FlowCollector {
   public final HeaterViewModel viewModel;
   public final long planId;
   public final boolean enabled;

   public ListUpdateCollector(HeaterViewModel viewModel, long planId, boolean enabled) {
      this.viewModel = viewModel;
      this.planId = planId;
      this.enabled = enabled;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Result result = (Result)value;
      boolean isError = result instanceof ErrorResult;
      Object outcome = Unit.INSTANCE;
      HeaterViewModel viewModel = this.viewModel;
      if (isError) {
         Object handled = viewModel.connectionMonitor.handleError((ErrorResult)result, continuation);
         // If the error handler suspends, its marker is returned so the caller suspends too; any
         // other return value is dropped and Unit is returned.
         if (handled == CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = handled;
         }
      } else {
         if (!(result instanceof SuccessResult)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         PlanListState state = (PlanListState)viewModel.getState();
         Iterable plans = (Iterable)((PlanListState)viewModel.getState()).plans;
         // The list is presized from the plan count, or 10 when that count is unknown.
         ArrayList<PlanCard> updatedPlans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plans, 10));

         for (PlanCard card : (Iterable<PlanCard>)plans) {
            long id = card.getId().value;
            long planId = this.planId;
            PlanCard updated = TimerMappers.withStandardLabel(card, viewModel.settingsStore);
            // Every card is relabelled, not only the matching one; with planId 7, the card with id
            // 7 also gets its enabled value from this.enabled.
            if (id == planId) {
               updated = PlanCard.copy(updated, null, false, this.enabled, 383);
            }

            updatedPlans.add(updated);
         }

         viewModel.setState(PlanListState.copy(state, false, false, updatedPlans, 11));
      }

      return outcome;
   }
}
