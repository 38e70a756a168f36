/*
 * Runs one of three GarageViewModel tasks chosen by kind. Kind 0 builds a ButtonClickEvent from a
 * resource entry name, and kind 1 starts the garage status flow with ParamsData(false) in the view
 * model's scope. Any other kind replaces the state through ChargingTimeMappers.withEnabledOverride
 * with a null override.
 */
package app.climate4;

import analytics2.ButtonClickEvent;
import app.actions3.ParamsData;
import app.polling.AndroidResources;
import app.screens2.ChargingTimeMappers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {
   public final int kind;
   public final GarageViewModel viewModel;

   public ViewModelSupplier(GarageViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0 -> {
            return new ButtonClickEvent(((AndroidResources)this.viewModel.resources).getResourceEntryName2(2131886143));
         }
         case 1 -> {
            GarageViewModel viewModel = this.viewModel;
            // launchIn returns at once; the flow is collected in viewModelScope and stops when
            // that scope is cancelled.
            kotlinx.coroutines.flow.FlowKt.launchIn(viewModel.garageApi.createStatusFlow(new ParamsData(false)), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
            return Unit.INSTANCE;
         }
         default -> {
            GarageViewModel viewModel = this.viewModel;
            viewModel.setState(ChargingTimeMappers.withEnabledOverride((HeaterState)viewModel.getState(), viewModel.resources, null));
            return Unit.INSTANCE;
         }
      }
   }
}
