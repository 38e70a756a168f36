package app.climate3;

import kotlin.collections.EmptyList;
import androidx.lifecycle.ViewModelKt;

import app.action3.ListenerInvoker;

import app.climate.EventCollector;

import app.climate.StateFlowSupplier;

import app.climate.StatusForwarder;

import kotlin.collections.CollectionsKt;

import app.demo.VehicleRefreshAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.state5.BaseViewModel;

import app.resources.StringResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the climate plan list screen state; its string resource is also used by PlanStringFactory
 * to name analytics events.
 */
public final class ClimatePlanViewModel extends BaseViewModel<TimersState> {
   public final StatusForwarder statusForwarder;
   public final StringResource stringResource;
   public final EventCollector eventCollector;
   public final StateFlowSupplier planSupplier;
   public final ListenerInvoker listenerInvoker;
   public final VehicleRefreshAction vehicleRefreshAction;
   public boolean loaded;
   /**
    * Starts as the empty list so readers never see null before loading completes.
    */
   public List items;
   public List plans;
   /** Whether the demo is on (read when the list starts): its edits can't be saved. */
   public boolean showDemo;

   public ClimatePlanViewModel(ListenerInvoker listenerInvoker, EventCollector eventCollector, StateFlowSupplier planSupplier, StatusForwarder statusForwarder, StringResource stringResource, VehicleRefreshAction vehicleRefreshAction) {
      // Initial state has no timers and both flags false until the launched action updates it.
      super(new TimersState(EmptyList.INSTANCE, false, false));
      this.listenerInvoker = listenerInvoker;
      this.eventCollector = eventCollector;
      this.planSupplier = planSupplier;
      this.statusForwarder = statusForwarder;
      this.stringResource = stringResource;
      this.vehicleRefreshAction = vehicleRefreshAction;
      this.items = EmptyList.INSTANCE;
      // Work starts in the constructor inside the view model scope, so it stops when the view
      // model is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTimerAction(this, null));
   }

   /**
    * Back to the previous screen; with unsaved edits the first back asks whether to discard them instead (the
    * question's yes is back again, which leaves), as the release's back action (ChargingSessionViewModel arm 13) does.
    */
   public final void onGoBack() {
       TimersState state = getState();
       if (state.isSaveEnabled() && !state.isDiscardDialogVisible()) {
           updateState(state.copy(state.getTimers(), true, true));
           return;
       }
       listenerInvoker.invoke();
   }

   /** Hides the discard dialog; the edits stay on the screen. */
   public final void onDiscardDialogDismiss() {
       TimersState state = getState();
       updateState(state.copy(state.getTimers(), state.isSaveEnabled(), false));
   }

   /** Turns one timer on or off in the list shown; a change can be saved. */
   public final void onTimerChange(long timerId, boolean enabled) {
       ClimatePlanFormsKt.switchTimer(this, timerId, enabled);
   }

   /** Opens the settings of one timer and takes back what they yield (itemUpdateCoroutine). */
   public final void onTimer(long timerId) {
       launch((scope, continuation) -> ItemUpdateCoroutineKt.itemUpdateCoroutine(this, timerId, scope, continuation));
   }

   /** Keeps the edited timers: nothing is left to save or discard, and the screen is left. */
   public final void onSave() {
       TimersState state = getState();
       updateState(state.copy(state.getTimers(), false, false));
       // The timers go to the screen that opened the list, which sends them to the car (initTimersAction), then it is left
       BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitTimersAction(this, null));
   }
}
