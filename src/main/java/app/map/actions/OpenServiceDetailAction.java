/*
 * Producer that stores a ServiceIdSelection for a service id, flagged true, as the view model's
 * selected category, then navigates to the service detail screen.
 */
package app.map.actions;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.booking.model.ServiceIdSelection;
import app.flags3.Navigator;
import app.servicedetail.ServiceDetailSource;
import kotlin.Unit;
import teldatro.ServiceDetailViewModel;

public final class OpenServiceDetailAction implements Producer {
   public final ServiceDetailSource serviceState;
   public final SpinRepositoryImpl navigator;

   public OpenServiceDetailAction(ServiceDetailSource serviceState, SpinRepositoryImpl navigator) {
      this.serviceState = serviceState;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      String serviceId = (String)(Object)unit;
      // The selection is written before navigateTo, so it is in place when navigation starts.
      // viewModel must be a ServiceDetailViewModel, or the cast throws ClassCastException.
      ServiceIdSelection selection = new ServiceIdSelection(serviceId, true);
      ((ServiceDetailViewModel)this.serviceState.viewModel).selectedCategory = selection;
      // Throws ClassCastException unless the SpinRepositoryImpl implements Navigator.
      Navigator navigator = (Navigator)this.navigator;
      navigator.navigateTo(ActionKind.ServiceDetail);
      return unit;
   }
}
