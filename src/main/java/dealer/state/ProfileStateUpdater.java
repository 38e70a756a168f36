/*
 * One coroutine class serves fifteen completion handlers. Each handler either writes false or a
 * not-ready value into one view model's state, sets a repository flag to false, or cancels its
 * target. The index given at construction chooses both the target's expected type and the update.
 * invoke copies that index into a fresh instance, so every run repeats the same branch. Every
 * branch finishes in one step without suspending and returns Unit.
 */
package dealer.state;

import app.charging.ui2.DepartureTimersState;
import app.charging.ui2.DepartureTimersViewModel;
import app.charging4.ChargeSettingsState;
import app.charging4.ChargeSettingsViewModel;
import app.charging4.ChargingScreenState;
import app.charging4.ChargingViewModel;
import app.charging4.ChargingViewModel3;
import app.charging4.ProfilesState;
import app.collect.StateValue;
import app.coroutines.Cancellable;
import app.dashboard.PickerViewModel;
import app.dashboard.ViewState;
import app.feature.report.ReportState;
import app.feature.report.TripListViewModel;
import app.fuel.level.RangeIceRepository;
import app.media.playback.PlaybackState;
import app.order.OrderDetailViewModel;
import app.order.VehicleOrderState;
import parking.EvraNexViewModel;
import parking.SessionState;
import app.result.Outcome;
import app.mapscreen.StationsSupplier;
import app.ui.session.FilterState;
import app.ui.session.SessionViewModel;
import app.vehicle9.EnrollmentViewModel;
import app.vehicle9.VehicleState;
import app.viewmodel3.ScreenViewModel;
import app.viewmodel5.ErrorState;
import app.viewmodel5.PresenterViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Shared body of several flow completion handlers; the index selects the target.
public final class ProfileStateUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {

  /**
   * Values 0 through 13 select their own branch; any other value falls to the order-detail branch,
   * which invoke rebuilds as 14.
   */
  public final int index;
  /**
   * Cast to the index's type only when the branch runs, so a mismatched target throws
   * ClassCastException at that point, not at construction.
   */
  public final Object target;

  public ProfileStateUpdater(Object target, Continuation completion, int index) {
    // Arity 3: invoke receives three arguments, of which only the third, the continuation, is
    // used.
    super(3, completion);
    this.index = index;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value, Object p2, Object p3) {
    // Every branch builds an instance with the same target and index and runs it with Unit, so the
    // first two arguments never reach the body.
    switch (index) {
      case 0:
        return new ProfileStateUpdater(target, (Continuation) p3, 0).invokeSuspend(Unit.INSTANCE);
      case 1:
        return new ProfileStateUpdater(target, (Continuation) p3, 1).invokeSuspend(Unit.INSTANCE);
      case 2:
        return new ProfileStateUpdater(target, (Continuation) p3, 2).invokeSuspend(Unit.INSTANCE);
      case 3:
        return new ProfileStateUpdater(target, (Continuation) p3, 3).invokeSuspend(Unit.INSTANCE);
      case 4:
        return new ProfileStateUpdater(target, (Continuation) p3, 4).invokeSuspend(Unit.INSTANCE);
      case 5:
        return new ProfileStateUpdater(target, (Continuation) p3, 5).invokeSuspend(Unit.INSTANCE);
      case 6:
        return new ProfileStateUpdater(target, (Continuation) p3, 6).invokeSuspend(Unit.INSTANCE);
      case 7:
        return new ProfileStateUpdater(target, (Continuation) p3, 7).invokeSuspend(Unit.INSTANCE);
      case 8:
        return new ProfileStateUpdater(target, (Continuation) p3, 8).invokeSuspend(Unit.INSTANCE);
      case 9:
        return new ProfileStateUpdater(target, (Continuation) p3, 9).invokeSuspend(Unit.INSTANCE);
      case 10:
        return new ProfileStateUpdater(target, (Continuation) p3, 10).invokeSuspend(Unit.INSTANCE);
      case 11:
        return new ProfileStateUpdater(target, (Continuation) p3, 11).invokeSuspend(Unit.INSTANCE);
      case 12:
        return new ProfileStateUpdater(target, (Continuation) p3, 12).invokeSuspend(Unit.INSTANCE);
      case 13:
        return new ProfileStateUpdater(target, (Continuation) p3, 13).invokeSuspend(Unit.INSTANCE);
      default:
        return new ProfileStateUpdater(target, (Continuation) p3, 14).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    switch (index) {
      // Clears the third position of the dealer details state that ProfileRefreshCoroutine sets to
      // true, passing the same trailing argument 2043.
      case 0:
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((ProfileEditViewModel) target).setState(DealerDetailsState.copy((DealerDetailsState) ((ProfileEditViewModel) target).getState(), null, false, false, false, null, null, null, null, null, null, false, 2043));
        return Unit.INSTANCE;
      // Departure timers: the current state is copied with false in the fourth and fifth
      // positions.
      case 1:
        CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((DepartureTimersViewModel) target).setState(DepartureTimersState.copy$default((DepartureTimersState) ((DepartureTimersViewModel) target).getState(), null, null, null, false, false, null, null, 119));
        return Unit.INSTANCE;
      // Session filter state: false in the second to fourth positions of FilterState.copy.
      case 2:
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((SessionViewModel) target).setState(FilterState.copy((FilterState) ((SessionViewModel) target).getState(), null, false, false, false, null, null, 59));
        return Unit.INSTANCE;
      // Unlike the other branches, this one posts PlaybackState.NotReady to the screen's store
      // instead of copying a state.
      case 3:
        CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((ScreenViewModel) target).store.post(PlaybackState.NotReady);
        return Unit.INSTANCE;
      // Charging screen: the current state is copied with the long run of null and false arguments
      // shown.
      case 4:
        CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        int i = ChargingViewModel.$stable;
        ((ChargingViewModel) target).setState(ChargingScreenState.copy$default((ChargingScreenState) ((ChargingViewModel) target).getState(), null, null, false, false, false, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, false, false, false, 33554423));
        return Unit.INSTANCE;
      // Charging profiles: the ProfilesState copy gets false in the second to fourth positions.
      case 5:
        CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((ChargingViewModel3) target).setState(ProfilesState.copy((ProfilesState) ((ChargingViewModel3) target).getState(), null, false, false, false, null, null, null, null, 251));
        return Unit.INSTANCE;
      // Charge settings: false in the second to fifth positions.
      case 6:
        CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((ChargeSettingsViewModel) target).setState(ChargeSettingsState.copy((ChargeSettingsState) ((ChargeSettingsViewModel) target).getState(), null, false, false, false, false, null, null, 125));
        return Unit.INSTANCE;
      // Parking session: every field is passed back from the current state except the eleventh,
      // right after isLoading, which becomes false. Each getter re-reads getState, so all the
      // values match only while nothing else writes the state during the call.
      case 7:
        CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        int i2 = EvraNexViewModel.$stable;
        ((EvraNexViewModel) target).setState(((SessionState) ((EvraNexViewModel) target).getState()).copy(((SessionState) ((EvraNexViewModel) target).getState()).getSessionId(), ((SessionState) ((EvraNexViewModel) target).getState()).getName(), ((SessionState) ((EvraNexViewModel) target).getState()).getAddress(), ((SessionState) ((EvraNexViewModel) target).getState()).getPlaceId(), ((SessionState) ((EvraNexViewModel) target).getState()).getPrice(), ((SessionState) ((EvraNexViewModel) target).getState()).getEndTime(), ((SessionState) ((EvraNexViewModel) target).getState()).getElapsedTime(), ((SessionState) ((EvraNexViewModel) target).getState()).getRemainingTime(), ((SessionState) ((EvraNexViewModel) target).getState()).getShowEndParkingConfirmation(), ((SessionState) ((EvraNexViewModel) target).getState()).isLoading(), false, ((SessionState) ((EvraNexViewModel) target).getState()).getEndInProgress(), ((SessionState) ((EvraNexViewModel) target).getState()).isEndAllowed(), ((SessionState) ((EvraNexViewModel) target).getState()).isExpiringSoon(), ((SessionState) ((EvraNexViewModel) target).getState()).getError()));
        return Unit.INSTANCE;
      // Map stations: sets the cache repository's refreshingState to false instead of changing any
      // view model state.
      case 8:
        CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        RangeIceRepository repository = ((StationsSupplier) target).cache;
        Boolean refreshing = Boolean.FALSE;
        StateValue refreshingState = repository.refreshingState;
        refreshingState.setValue(refreshing);
        return Unit.INSTANCE;
      // Picker view state: copied with false in the third and ninth positions.
      case 9:
        CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((PickerViewModel) target).setState(ViewState.copy$default((ViewState) ((PickerViewModel) target).getState(), null, null, false, null, null, null, null, null, false, null, 2039));
        return Unit.INSTANCE;
      // Presenter error state: false in the fourth position and the sixth to eighth positions.
      case 10:
        CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((PresenterViewModel) target).setState(ErrorState.copy$default((ErrorState) ((PresenterViewModel) target).getState(), null, null, null, false, null, false, false, false, null, 895));
        return Unit.INSTANCE;
      // Enrollment: render, vehicle name, VIN and error are kept from the current state, and only
      // the fourth argument becomes false.
      case 11:
        CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((EnrollmentViewModel) target).setState(((VehicleState) ((EnrollmentViewModel) target).getState()).copy(((VehicleState) ((EnrollmentViewModel) target).getState()).getRender(), ((VehicleState) ((EnrollmentViewModel) target).getState()).getVehicleName(), ((VehicleState) ((EnrollmentViewModel) target).getState()).getVin(), false, ((VehicleState) ((EnrollmentViewModel) target).getState()).getError()));
        return Unit.INSTANCE;
      // Calls cancel on the target with a null cause.
      case 12:
        CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((Cancellable) target).cancel(null);
        return Unit.INSTANCE;
      // Trip list: ReportState is copied with false in the eleventh and twelfth positions.
      case 13:
        CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((TripListViewModel) target).setState(ReportState.copy$default((ReportState) ((TripListViewModel) target).getState(), null, null, null, null, null, null, null, null, null, null, false, false, null, 14335));
        return Unit.INSTANCE;
      // Order details, also reached by any index outside 0 to 13: every field comes from the
      // current state except the fifth, right after isLoading, which becomes false.
      default:
        CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure($result);
        ((OrderDetailViewModel) target).setState(((VehicleOrderState) ((OrderDetailViewModel) target).getState()).copy(((VehicleOrderState) ((OrderDetailViewModel) target).getState()).getVin(), ((VehicleOrderState) ((OrderDetailViewModel) target).getState()).getDeliveryDate(), ((VehicleOrderState) ((OrderDetailViewModel) target).getState()).getOrderStatusName(), ((VehicleOrderState) ((OrderDetailViewModel) target).getState()).isLoading(), false, ((VehicleOrderState) ((OrderDetailViewModel) target).getState()).isDataUnavailable(), ((VehicleOrderState) ((OrderDetailViewModel) target).getState()).getShowActivateButton(), ((VehicleOrderState) ((OrderDetailViewModel) target).getState()).getActivateButtonText(), ((VehicleOrderState) ((OrderDetailViewModel) target).getState()).getCheckpoints(), ((VehicleOrderState) ((OrderDetailViewModel) target).getState()).getError()));
        return Unit.INSTANCE;
    }
  }
}
