/*
 * View model for a list of guest users that starts empty and not loading, then runs
 * RouteListInitLambda from its constructor. applyState turns each UiEvent into a new
 * GuestUsersState. Loading raises the loading flag, a success maps VehicleUser values to GuestUser
 * items, and an error clears the list and stores an error state. Two Lazy InfoMessage values,
 * built by TitleSubtitleProvider, supply the message for an empty list and the one for an error.
 */
package app.session6;

import app.action3.ListenerInvoker;
import app.bridge.FirmwareUpdateScreenKt;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.polling.AndroidResources;
import app.search.GuestUserDetailNavigation;
import app.search.GuestUsersFlowProvider;
import app.search.GuestUsersValidator;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import app.ui10.ClimateScreens;
import app.ui9.ContentHelpers;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import vehicle.user.VehicleUser;

public final class RouteListViewModel extends BaseViewModel {
   public final StringResource stringProvider;
   public final ListenerInvoker navigator;
   public final GuestUsersValidator routeRepository;
   public final GuestUsersFlowProvider favouriteRepository;
   public final GuestUserDetailNavigation sessionSource;
   /**
    * Index 0 of TitleSubtitleProvider. applyState shows it only when a successful result has no
    * users.
    */
   public final Lazy summaryState$delegate;
   /**
    * Index 1 of TitleSubtitleProvider. applyState shows it with every error result.
    */
   public final Lazy emptyState$delegate;

   public RouteListViewModel(StringResource stringProvider, ListenerInvoker navigator, GuestUsersValidator routeRepository, GuestUsersFlowProvider favouriteRepository, GuestUserDetailNavigation sessionSource) {
      super(new GuestUsersState(null, false, false, null, null));
      this.stringProvider = stringProvider;
      this.navigator = navigator;
      this.routeRepository = routeRepository;
      this.favouriteRepository = favouriteRepository;
      this.sessionSource = sessionSource;
      // Both lazies are assigned before runAction, so the init lambda can reach them. Each builds
      // its InfoMessage on first getValue and returns that same object afterwards.
      this.summaryState$delegate = FirmwareUpdateScreenKt.createUnsafeLazy(new TitleSubtitleProvider(this, 0));
      this.emptyState$delegate = FirmwareUpdateScreenKt.createUnsafeLazy(new TitleSubtitleProvider(this, 1));
      this.runAction(new RouteListInitLambda(this, null));
   }

   // Maps each event of the guest users flow onto the screen state.
   public static final void applyState(RouteListViewModel viewModel, UiEvent event) {
      // State fields in copy order are guest users, loading, refreshing, error and info message.
      // Loading keeps the users, refreshing and info message but clears the error.
      if (event instanceof Loading) {
         // Each Loading event sets the loading flag, so repeated Loading events keep it shown.
         viewModel.setState(((GuestUsersState)viewModel.getState()).copy(((GuestUsersState)viewModel.getState()).getGuestUsers(), true, ((GuestUsersState)viewModel.getState()).isRefreshing(), null, ((GuestUsersState)viewModel.getState()).getInfoMessage()));
      } else {
         boolean success = event instanceof SuccessResult;
         StringResource stringProvider = viewModel.stringProvider;
         if (success) {
            List users = (List)((SuccessResult)event).value;
            GuestUsersState state = (GuestUsersState)viewModel.getState();
            ArrayList items;
            // An empty list stores null items rather than an empty list, together with the
            // empty-list message.
            if (!((Collection)users).isEmpty()) {
               Iterable iterable = (Iterable)users;
               // users is a Collection, so the capacity is its size; 10 applies only to iterables
               // that are not collections.
               int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
               items = new ArrayList<>(size);
               for (VehicleUser user : (Iterable<VehicleUser>)iterable) {
                  String id = user.id;
                  boolean accepted = user.accepted;
                  String name;
                  // An accepted user shows its display name, or a fallback string when that name
                  // is null.
                  if (accepted) {
                     name = ContentHelpers.displayName(user);
                     if (name == null) {
                        Object[] args = new Object[0];
                        name = ((AndroidResources)stringProvider).getString(2131886431, args);
                     }
                  } else {
                     // A user who has not accepted gets fixed strings for both name and email
                     // instead of its own data.
                     Object[] args = new Object[0];
                     name = ((AndroidResources)stringProvider).getString(2131886835, args);
                  }
                  String email;
                  // Example: an accepted user whose email is null shows the same fallback string
                  // used for a missing name.
                  if (accepted) {
                     email = user.email;
                     if (email == null) {
                        Object[] args = new Object[0];
                        email = ((AndroidResources)stringProvider).getString(2131886431, args);
                     }
                  } else {
                     Object[] args = new Object[0];
                     email = ((AndroidResources)stringProvider).getString(2131886829, args);
                  }
                  String avatarUrl = user.avatarUrl;
                  boolean primary = user.primary;
                  // The id, avatar URL and primary flag are copied unchanged, and the source
                  // VehicleUser is kept on the item.
                  items.add(new GuestUser(id, name, email, avatarUrl, primary, user));
               }
            } else {
               items = null;
            }
            // Success clears loading and the error. The info message is set only for an empty list
            // and is null otherwise.
            viewModel.setState(state.copy(items, false, state.isRefreshing(), null, users.isEmpty() ? (InfoMessage)viewModel.summaryState$delegate.getValue() : null));
         } else {
            if (!(event instanceof ErrorResult)) {
               // Any event that is not Loading, SuccessResult or ErrorResult throws
               // NoWhenBranchMatchedException.
               throw new NoWhenBranchMatchedException();
            }
            // An error replaces the list with null, clears loading and keeps refreshing. It also
            // converts the error into a state using the string provider.
            viewModel.setState(((GuestUsersState)viewModel.getState()).copy(null, false, ((GuestUsersState)viewModel.getState()).isRefreshing(), ClimateScreens.toErrorState((ErrorResult)event, stringProvider), (InfoMessage)viewModel.emptyState$delegate.getValue()));
         }
      }
   }
}
