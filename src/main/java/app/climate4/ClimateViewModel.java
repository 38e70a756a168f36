/*
 * Holds the climate settings screen state. It starts from a ClimateState with no enabled values
 * and no error, and construction then starts two background actions that feed that state.
 * stateForAction picks a state copy for each AcAction, the navigation callbacks forward to the
 * injected actions, and onCloseError rebuilds the state with the error removed. Other classes in
 * this package read the injected collaborators directly through these public fields; for example,
 * StateUpdateCollector reads stringResolver and StringSupplier casts it to AndroidResources.
 */
package app.climate4;

import app.action3.ListenerInvoker;
import app.action5.ActionExecutor;
import app.actions3.ClimateFlowProvider;
import app.actions3.PlaceholderAction;
import app.actions3.ProgressSource;
import app.actions3.UnsupportedSuspendAction;
import app.data.RequestHandler;
import app.demo.VehicleRefreshAction;
import app.emitter.AcAction;
import app.events.EventHandler;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import aircon.OpenSeatHeatingSettingsAction;

public final class ClimateViewModel extends BaseViewModel<ClimateState> {
   public final ListenerInvoker repository;
   public final OpenSeatHeatingSettingsAction navigator;
   public final ClimateFlowProvider climateUseCase;
   public final PlaceholderAction sensorUseCase;
   public final UnsupportedSuspendAction settingsUseCase;
   public final ActionExecutor resourceProvider;
   public final RequestHandler analytics;
   public final EventHandler logger;
   public final StringResource stringResolver;
   public final ProgressSource batteryUseCase;
   public final VehicleRefreshAction timeProvider;

   public ClimateViewModel(ListenerInvoker repository, OpenSeatHeatingSettingsAction navigator, ClimateFlowProvider climateUseCase, PlaceholderAction sensorUseCase, UnsupportedSuspendAction settingsUseCase, ActionExecutor resourceProvider, RequestHandler analytics, EventHandler logger, StringResource stringResolver, ProgressSource batteryUseCase, VehicleRefreshAction timeProvider) {
      // Going by the argument order in onCloseError, the first two enabled values are null, heat
      // seats enabled, the four loading flags and demo mode are false, the seat heating info is a
      // string resource id, and the error is null.
      super(new ClimateState(null, null, false, false, false, false, false, false, 2131886211, null));
      this.repository = repository;
      this.navigator = navigator;
      this.climateUseCase = climateUseCase;
      this.sensorUseCase = sensorUseCase;
      this.settingsUseCase = settingsUseCase;
      this.resourceProvider = resourceProvider;
      this.analytics = analytics;
      this.logger = logger;
      this.stringResolver = stringResolver;
      this.batteryUseCase = batteryUseCase;
      this.timeProvider = timeProvider;
      // Both actions start only after every collaborator field has been assigned.
      this.runAction(new StateCollector2(this, null));
      this.runAction(new HeatingFlagsCombiner(this, null));
   }

   /**
    * Returns true for null and for Boolean.FALSE, and false only for Boolean.TRUE; for example,
    * isNotTrue(null) is true.
    */
   public static boolean isNotTrue(Boolean value) {
      boolean result;
      if (value != null && !value.equals(Boolean.FALSE)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Four named actions each return a copy of the current state built with its own final copy
    * argument; any other action returns the current state unchanged.
    */
   public final ClimateState stateForAction(AcAction action) {
      ClimateState state;
      // Each settings operation ends the loading flag of its own switch (R8 had left the switch map's case numbers).
      switch (action) {
         case StartAcImmediately:
            state = ClimateState.copy((ClimateState)this.getState(), null, null, false, false, false, false, false, false, 0, null, 1007);
            break;
         case StartWindowsHeatingAutomatically:
            state = ClimateState.copy((ClimateState)this.getState(), null, null, false, false, false, false, false, false, 0, null, 991);
            break;
         case ExternalBatteryPower:
            state = ClimateState.copy((ClimateState)this.getState(), null, null, false, false, false, false, false, false, 0, null, 1015);
            break;
         case HeatSeats:
            state = ClimateState.copy((ClimateState)this.getState(), null, null, false, false, false, false, false, false, 0, null, 959);
            break;
         default:
            state = (ClimateState)this.getState();
      }

      return state;
   }

   /**
    * Opens the seat heating settings.
    */
   public final void onChooseHeatSeats() {
      this.navigator.invoke();
   }

   /** Back to the previous screen. */
   public final void onGoBack() {
       repository.invoke();
   }

   /** Hides the error that the screen shows. */
   public final void onCloseError() {
      // Every value is copied through its getter in the constructor's parameter order, and only
      // the last slot, the error, becomes null; reordering either side would silently swap values.
      ClimateState state = (ClimateState)this.getState();
      this.setState(new ClimateState(state.getStartACImmediatelyEnabled(), state.getHeatWindowsAutomaticallyEnabled(), state.getHeatSeatsAutomaticallyEnabled(), state.getBatteryPowerLoading(), state.getStartACImmediatelyLoading(), state.getHeatWindowsAutomaticallyLoading(), state.getHeatSeatsAutomaticallyLoading(), state.isDemoMode(), state.getSeatHeatingInfo(), null));
   }
}
