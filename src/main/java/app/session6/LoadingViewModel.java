/*
 * View model that starts in an empty DeleteUserState, loads the user once in its constructor, and
 * then either shows that user or leaves the screen. A successful Result turns the VehicleUser into
 * a UI model via ContentHelpers and keeps the other state fields. An error result calls the
 * navigator instead and leaves the initial state in place. onGoBack makes the same navigator call.
 */
package app.session6;

import app.action3.ListenerInvoker;
import app.action5.ActionExecutor;
import app.deeplink.LookupHandler;
import app.deeplink.StringUpdateHandler;
import app.dispatch8.ActionInvoker;
import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.search.GuestUserDetailProvider;
import app.search.PlaceSearch;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import app.ui9.ContentHelpers;
import kotlin.NoWhenBranchMatchedException;
import vehicle.user.VehicleUser;

public final class LoadingViewModel extends BaseViewModel<DeleteUserState> {
   public final StringUpdateHandler preferences;
   public final LookupHandler settings;
   public final ListenerInvoker navigator;
   public final ActionInvoker routeRepository;
   public final PlaceSearch sessionSource;
   public final ActionExecutor analytics;
   public final StringResource stringProvider;

   public LoadingViewModel(GuestUserDetailProvider sessionStore, StringUpdateHandler preferences, LookupHandler settings, ListenerInvoker navigator, ActionInvoker routeRepository, PlaceSearch sessionSource, ActionExecutor analytics, StringResource stringProvider) {
      super(new DeleteUserState(null, null, false, false));
      this.preferences = preferences;
      this.settings = settings;
      this.navigator = navigator;
      this.routeRepository = routeRepository;
      this.sessionSource = sessionSource;
      this.analytics = analytics;
      this.stringProvider = stringProvider;
      // sessionStore is called synchronously during construction and is not kept. Its value must
      // be a SuccessResult or an ErrorResult.
      Result result = (Result)sessionStore.invoke();
      if (result instanceof SuccessResult) {
         // Only the second state field changes; the error, the dialog flag and the deleting flag
         // are copied from the current state.
         this.setState(((DeleteUserState)this.getState()).copy(((DeleteUserState)this.getState()).getError(), ContentHelpers.toUiModel((VehicleUser)((SuccessResult)result).value, stringProvider, false), ((DeleteUserState)this.getState()).getShowDeleteUserDialog(), ((DeleteUserState)this.getState()).isUserDeleting()));
      } else {
         if (!(result instanceof ErrorResult)) {
            // Any other Result subtype stops construction with NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
         }

         // On error the state stays as first built, with nothing in the user slot.
         navigator.invoke();
      }

   }
    /** Back to the previous screen. */
    public final void onGoBack() {
        // This is the same navigator call the constructor makes when loading the user fails.
        navigator.invoke();
    }
}
