/*
 * Producer that marks the service detail view model with a pending Service request, then navigates
 * to the search-service screen and returns Unit.
 */
package app.map.actions;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.booking.model.PendingRequest;
import app.flags3.Navigator;
import app.servicedetail.Catalog;
import kotlin.Unit;
import teldatro.ServiceDetailViewModel;

public final class OpenSearchServiceAction implements Producer {
   public final Catalog serviceState;
   public final SpinRepositoryImpl navigator;

   public OpenSearchServiceAction(Catalog serviceState, SpinRepositoryImpl navigator) {
      this.serviceState = serviceState;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      // The request is stored before navigateTo runs, so it is already set when navigation starts.
      // profileStore must be a ServiceDetailViewModel, or the cast throws.
      PendingRequest request = PendingRequest.Service;
      ((ServiceDetailViewModel)this.serviceState.profileStore).pendingRequest = request;
      // The same Navigator cast rule applies as in the other open actions.
      Navigator navigator = (Navigator)this.navigator;
      navigator.navigateTo(ActionKind.SearchService);
      return Unit.INSTANCE;
   }
}
