/*
 * Producer that turns place prediction input into a flow of results, skipping the service when the
 * text is empty.
 */
package app.map.actions;

import app.action3.Producer;
import app.di35.ModuleRegistrar;
import app.flow3.SuccessResult;
import app.places2.PlacePredictionInput;
import app.lanrotix.PredictionsCall;
import app.lanrotix.ServiceBinding;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public final class SearchRoutesAction implements Producer {
   public final ServiceBinding repository;

   public SearchRoutesAction(ServiceBinding repository) {
      this.repository = repository;
   }

   /**
    * Example: text "" gives a flow of one SuccessResult holding null, with no service call. Text "
    * " has length 1, so even blank text goes to the service.
    */
   public final Flow searchRoutes(PlacePredictionInput input) {
      Flow flow;
      if (input.getText().length() == 0) {
         SuccessResult empty = new SuccessResult(null);
         flow = kotlinx.coroutines.flow.FlowKt.flowOf(empty);
      } else {
         ServiceBinding repository = this.repository;
         // The call object captures the input and the repository, and its invoke method is handed
         // to callMapped as a function reference.
         PredictionsCall call = new PredictionsCall(input, repository);
         ModuleRegistrar registrar = new ModuleRegistrar(12);
         flow = repository.service.callMapped(call::invoke, registrar, null);
      }

      return flow;
   }

   @Override
   public final Object invoke() {
      return searchRoutes((PlacePredictionInput)(Object)Unit.INSTANCE);
   }
}
